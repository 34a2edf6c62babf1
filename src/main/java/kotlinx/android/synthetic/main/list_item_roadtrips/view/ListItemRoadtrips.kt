/*
 * Stands in for what the kotlinx.android.synthetic compiler plugin (which cannot run here) makes for
 * layout list_item_roadtrips: the views of a row, looked up by their ids.
 */
package kotlinx.android.synthetic.main.list_item_roadtrips.view

import android.view.View
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.obsatro.mydrive.R

val View.fl_shimmer: ShimmerFrameLayout get() = findViewById(R.id.fl_shimmer)

val View.tv_title: TextView get() = findViewById(R.id.tv_title)

val View.tv_details: TextView get() = findViewById(R.id.tv_details)

val View.v_touchable_hightlight: View get() = findViewById(R.id.v_touchable_hightlight)
