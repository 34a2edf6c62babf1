/*
 * Stand-in for the phone's camera, a device that cannot run here: the frame it sees is the image
 * file that the setting (system property) mydrive.camera.frame names; with no file named it sees
 * nothing.
 */
package com.obsatro.standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CameraStandIn {
    public static final String FRAME_PROPERTY = "mydrive.camera.frame";

    private CameraStandIn() {
    }

    /** The frame in view, or null while the camera sees nothing. */
    public static Bitmap nextFrame() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
