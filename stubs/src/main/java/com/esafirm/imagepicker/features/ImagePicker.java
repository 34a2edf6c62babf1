/*
 * Replacement for the esafirm image picker's builder (the library is not served): collects the
 * options, makes the intent that starts ImagePickerActivity with them, and reads the picked images
 * from that activity's result.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    static final String EXTRA_INCLUDE_VIDEO = "imagepicker.includeVideo";
    static final String EXTRA_FOLDER_MODE = "imagepicker.folderMode";
    static final String EXTRA_SINGLE = "imagepicker.single";
    static final String EXTRA_RETURN_AFTER_FIRST = "imagepicker.returnAfterFirst";
    static final String EXTRA_PATHS = "imagepicker.paths";

    private boolean includeVideo = true;
    private boolean folderMode;
    private boolean single;
    private ReturnMode returnMode = ReturnMode.NONE;

    /**
     * The activity argument is ignored in this stub; the library keeps it so that start() can open
     * the picker, while here the caller launches the intent from getIntent itself.
     */
    public static ImagePicker create(Activity activity) {
        return new ImagePicker();
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, ImagePickerActivity.class)
                .putExtra(EXTRA_INCLUDE_VIDEO, includeVideo)
                .putExtra(EXTRA_FOLDER_MODE, folderMode)
                .putExtra(EXTRA_SINGLE, single)
                .putExtra(EXTRA_RETURN_AFTER_FIRST, returnMode != ReturnMode.NONE);
    }

    /** The images picked, or null when the picker returned none (cancelled). */
    public static List<Image> getImages(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) return null;
        List<Image> images = new ArrayList<>();
        for (String path : paths) images.add(new Image(new File(path).getName(), path));
        return images;
    }
}
