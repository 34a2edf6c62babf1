/*
 * Replacement for androidx.percentlayout's PercentRelativeLayout (not served by a registry): the
 * screens give it no percent sizes, so it lays out its children as a RelativeLayout does.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
