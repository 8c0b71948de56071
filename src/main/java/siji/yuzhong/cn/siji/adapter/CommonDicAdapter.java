/*
 * Adapts a list of DicBean to a Spinner: each row is a simple_spinner_item TextView showing the
 * entry's label, while getItem returns the whole DicBean so the caller can read the key to send.
 * The list passed in is kept by reference and never replaced.
 */
package siji.yuzhong.cn.siji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import siji.yuzhong.cn.siji.bean.DicBean;

/**
 * Spinner entries of a dictionary: each row shows the entry's label, getItem gives the DicBean.
 */
public class CommonDicAdapter extends BaseAdapter {
    private final Context context;
    private final List<DicBean> list;

    public CommonDicAdapter(Context context, List<DicBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // DicBean has no numeric id, so the row's position stands as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as the TextView; a new one is inflated with
        // attachToRoot false, leaving the spinner to attach it.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false));
        view.setText(list.get(position).getItemValue());
        return view;
    }
}
