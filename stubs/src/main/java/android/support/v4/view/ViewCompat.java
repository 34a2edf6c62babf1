/*
 * Replacement for the support library's ViewCompat, for SwipeLayout (see ViewDragHelper beside the
 * widget package): its two calls are handed to AndroidX's ViewCompat.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }

    public static void postInvalidateOnAnimation(View view) {
        androidx.core.view.ViewCompat.postInvalidateOnAnimation(view);
    }
}
