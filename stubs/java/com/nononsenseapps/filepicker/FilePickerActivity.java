// Stand-in for the NoNonsense-FilePicker library (com.nononsenseapps.filepicker), written for this
// project from its callers. The served 4.2.1 is built on the old support library, which this app
// (AndroidX) does not have.
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the folders and files under the start path: a folder opens, a file is returned as the
 * result's data (a file Uri). Back from a sub-folder goes up; back at the start cancels.
 */
public class FilePickerActivity extends Activity {

    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    public static final String EXTRA_ALLOW_CREATE_DIR = "nononsense.intent.ALLOW_CREATE_DIR";
    public static final String EXTRA_ALLOW_MULTIPLE = "nononsense.intent.ALLOW_MULTIPLE";
    public static final int MODE_FILE = 0;

    private File startFolder;
    private File folder;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String start = getIntent().getStringExtra(EXTRA_START_PATH);
        startFolder = new File(start != null ? start : Environment.getExternalStorageDirectory().getPath());
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(entries.get(position)));
        setContentView(list);
        show(startFolder);
    }

    private void show(File shown) {
        folder = shown;
        setTitle(shown.getPath());
        entries.clear();
        File[] files = shown.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            entries.addAll(Arrays.asList(files));
        }
        adapter.clear();
        for (File file : entries) {
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }

    private void pick(File file) {
        if (file.isDirectory()) {
            show(file);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!folder.equals(startFolder) && folder.getParentFile() != null) {
            show(folder.getParentFile());
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }
}
