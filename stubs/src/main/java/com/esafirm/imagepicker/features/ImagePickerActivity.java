/*
 * Replacement for the esafirm image picker's screen (the library is not served): lists the images
 * (and videos when asked) in the device's pictures folder and its subfolders, labelled with their
 * folder in folder mode. In single mode, or when a pick returns at once, a tap returns that image;
 * otherwise taps tick images and Done returns the ticked ones.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ImagePickerActivity extends Activity {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "webm", "mkv");

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // This stub lists only the files in the public Pictures folder and its subfolders, picked
        // by file extension, unlike the library, which queries the device's media store for its
        // images and videos.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        collect(pictures, intent.getBooleanExtra(ImagePicker.EXTRA_INCLUDE_VIDEO, true));
        boolean folderMode = intent.getBooleanExtra(ImagePicker.EXTRA_FOLDER_MODE, false);
        List<String> labels = new ArrayList<>();
        for (File file : files) {
            labels.add(folderMode ? file.getParentFile().getName() + " / " + file.getName() : file.getName());
        }
        boolean returnOnTap = intent.getBooleanExtra(ImagePicker.EXTRA_SINGLE, false)
                || intent.getBooleanExtra(ImagePicker.EXTRA_RETURN_AFTER_FIRST, false);

        ListView list = new ListView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (returnOnTap) {
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
            list.setOnItemClickListener((parent, view, position, id) -> finishWith(Arrays.asList(files.get(position))));
        } else {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(v -> {
                List<File> ticked = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < files.size(); i++) if (checked.get(i)) ticked.add(files.get(i));
                finishWith(ticked);
            });
            root.addView(done);
        }
        setContentView(root);
    }

    private void collect(File folder, boolean includeVideo) {
        File[] children = folder.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            String name = child.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
            if (child.isDirectory()) collect(child, includeVideo);
            else if (IMAGES.contains(extension) || (includeVideo && VIDEOS.contains(extension))) files.add(child);
        }
    }

    private void finishWith(List<File> picked) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : picked) paths.add(file.getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_PATHS, paths));
        finish();
    }
}
