/*
 * Replacement for the support library's GravityCompat, for SwipeLayout (see ViewDragHelper beside the
 * widget package): handed to AndroidX's GravityCompat.
 */
package android.support.v4.view;

public class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
