package com.obsatro.mydrive.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * This class provides some helper functions to support Android permissions.
 */
public class MyDriveUtils {

    /**
     * Request code handed to requestPermissions. Results come back to the activity's
     * onRequestPermissionsResult with this code. Every permission uses the same code, so the code
     * alone cannot tell requests apart.
     */
    private static final int REQUEST_PERMISSIONS = 123;

    /**
     * The function will check the permission for the given {@link AppCompatActivity},
     * and return the result in boolean.
     *
     * @param activity   The activity
     * @param permission The name of permission
     * @return If the activity has the permission, return true; otherwise, return false.
     */
    public static boolean checkCompatPermission(final AppCompatActivity activity,
                                                @SuppressWarnings("SameParameterValue") final String permission) {
        return ActivityCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The function will check the permission and return the result in boolean.
     *
     * @param context    The context.
     * @param permission The permission.
     * @return If the context has the permission, return true; otherwise, return false.
     */
    public static boolean checkPermission(final Context context, final String permission) {
        // Also reports granted when the calling process holds the permission, not only this app.
        return context.checkCallingOrSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * It will check the permission for the given activity.
     * If it doesn't have the permission, the activity will ask user.
     *
     * @param activity   The activity.
     * @param permission The name of permission.
     */
    public static void requestPermission(final Activity activity, String permission) {
        // Does nothing when the permission is already granted, so no result callback follows in
        // that case.
        if (!checkPermission(activity, permission)) {
            // Activity.requestPermissions exists from API 23 only. The answer arrives
            // asynchronously.
            activity.requestPermissions(new String[]{permission}, REQUEST_PERMISSIONS);
        }
    }

    /**
     * Check if the operating system is Android O or above.
     * @return True if it is O or above, false otherwise.
     */
    public static boolean isAndroidOAndAbove()
    {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

}
