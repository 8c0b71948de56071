package siji.yuzhong.cn.siji.activity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Area picker over areas.txt (id, parent id, name, full name; tab-separated). It lists the areas
 * under a parent; tapping one that has areas under it lists those, tapping a leaf returns RESULT_OK
 * with its full name in "data" and its id in "data_id".
 */
public class CitySelectorDialog extends ListActivity {
    private final List<String[]> areas = new ArrayList<>();
    private List<String[]> shown;

    /** Lists the areas under parentId, "0" for the top ones; the pick comes back to requestCode. */
    public static void show(Activity activity, int requestCode, String parentId) {
        Intent intent = new Intent(activity, CitySelectorDialog.class);
        intent.putExtra("parent_id", parentId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/areas.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                areas.add(line.split("\t"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        showChildren(getIntent().getStringExtra("parent_id"));
    }

    /** Lists the areas under parentId; false when there are none. */
    private boolean showChildren(String parentId) {
        List<String[]> children = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String[] area : areas) {
            if (area[1].equals(parentId)) {
                children.add(area);
                names.add(area[2]);
            }
        }
        if (children.isEmpty()) {
            return false;
        }
        shown = children;
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        return true;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String[] area = shown.get(position);
        if (!showChildren(area[0])) {
            Intent data = new Intent();
            data.putExtra("data", area[3]);
            data.putExtra("data_id", area[0]);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
