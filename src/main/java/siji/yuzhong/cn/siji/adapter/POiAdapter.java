/*
 * Lists the points of interest from an address search by name, with getItem returning the PoiBean
 * so its city can be read too. The adapter starts empty and each search result replaces the whole
 * list through setDataSource, which tells the attached list view to redraw.
 */
package siji.yuzhong.cn.siji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import siji.yuzhong.cn.siji.bean.PoiBean;

/**
 * Points of interest found by the address search: each row shows the point's name, getItem gives
 * the PoiBean.
 */
public class POiAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts as an empty list, so getCount returns 0 before the first search rather than failing.
     */
    private List<PoiBean> list = new ArrayList<>();

    public POiAdapter(Context context) {
        this.context = context;
    }

    public void setDataSource(List<PoiBean> list) {
        // The new list replaces the old one outright; nothing from an earlier search is kept.
        this.list = list;
        // Makes the attached view ask getCount and getView again, so the new rows appear.
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        // The row shows only the name; the city is read from getItem by the caller.
        view.setText(list.get(position).getName());
        return view;
    }
}
