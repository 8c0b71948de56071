package me.nereo.multi_image_selector;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the multi-image-selector library's picker, which no registry serves: lists the
 * picture files in the device's Pictures folder and returns the tapped one's path in the string
 * array list "select_result". It offers no camera and picks one picture whatever the extras say.
 */
public class MultiImageSelectorActivity extends ListActivity {
    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().matches("(?i).*\\.(jpe?g|png)")) {
                    paths.add(file.getPath());
                }
            }
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ArrayList<String> result = new ArrayList<>();
        result.add(paths.get(position));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
