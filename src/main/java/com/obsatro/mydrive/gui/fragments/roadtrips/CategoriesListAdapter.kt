/*
 * Binds Category items to list rows. Each row shows a cover image, a localized title and a click
 * target. Assigning items passes the old and new lists to autoNotify, using name equality as the
 * identity test. Each view holder works out an image size string once from the screen width and
 * puts it into the cover URL on every bind.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.categories.Category
import com.obsatro.mydrive.commons.utils.UIUtils
import com.obsatro.mydrive.gui.utils.AutoUpdatableAdapter
import kotlin.properties.Delegates

class CategoriesListAdapter(private val itemClickListener: CategoriesListAdapter.OnItemClickListener) : RecyclerView.Adapter<CategoriesListAdapter.RoadTripViewHolder>(),
        AutoUpdatableAdapter {

    /**
     * Two categories with the same name count as the same item, even if their other fields differ.
     */
    var items: List<Category> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { a, b ->
            a.name == b.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoadTripViewHolder =
            RoadTripViewHolder(parent.inflate(R.layout.list_item_roadtrips_categories))

    /**
     * The position must be below items.size, which is the count that getItemCount reports.
     */
    override fun onBindViewHolder(holder: RoadTripViewHolder, position: Int) = holder.bind(items[position], itemClickListener)

    override fun getItemCount(): Int = items.size

    interface OnItemClickListener {

        fun onItemClicked(item: Category)
    }

    class RoadTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val aspectRatio: String

        /**
         * Runs once per holder. For example, a 1080-pixel phone screen gives "1080x496", since
         * 1080 * 0.46 = 496.8 is truncated. A 1600-pixel tablet is halved to 800 to match the
         * two-column grid, giving "800x368".
         */
        init {
            var width = UIUtils.getScreenWidth(itemView.context)
            if (itemView.resources.getBoolean(R.bool.isTablet)) {
                width /= 2
            }
            aspectRatio = width.toString() + "x" + (width * ASPECT_RATIO).toInt()
        }

        fun bind(
            category: Category,
            itemClickListener: OnItemClickListener
        ) {
            // An empty cover falls back to the placeholder drawable instead of building a URL.
            if (category.cover.isNotEmpty()) {
                // The cover URL carries a URL-encoded {size} placeholder
                itemView.findViewById<ImageView>(R.id.iv_image).loadUrl(category.cover.replace("%7Bsize%7D", aspectRatio))
            } else {
                itemView.findViewById<ImageView>(R.id.iv_image).loadDrawable(R.drawable.placeholder_image)
            }

            itemView.findViewById<TextView>(R.id.tv_title).text = category.localizedName
            itemView.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.dim_grey))
            // The listener is set again on every bind, so a recycled holder reports the category
            // it is currently showing.
            itemView.findViewById<View>(R.id.v_touchable_hightlight).setOnClickListener { itemClickListener.onItemClicked(category) }
        }

        companion object {

            /**
             * Image height as a fraction of image width.
             */
            private const val ASPECT_RATIO = 0.46
        }
    }
}
