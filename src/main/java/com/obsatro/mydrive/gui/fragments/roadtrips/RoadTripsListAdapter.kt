/*
 * Shows road trips in a RecyclerView: assigning a new list to items hands the old and new lists to
 * autoNotify, and RoadTripViewHolder binds each row from the road trip at its position. A row
 * whose name equals LOADING_STRING is drawn shimmering, textless and non-clickable. Any other row
 * shows its cover, its title and a distance • duration • cost line, and reports taps to the
 * OnItemClickListener given at construction.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.commons.UnitFormatHelper
import com.obsatro.mydrive.commons.format.TimeOffsetFormatter
import com.obsatro.mydrive.commons.utils.UIUtils
import com.obsatro.mydrive.gui.utils.AutoUpdatableAdapter
import kotlinx.android.synthetic.main.list_item_roadtrips.view.*
import kotlin.properties.Delegates
import org.apache.commons.lang3.StringUtils

class RoadTripsListAdapter(private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RoadTripsListAdapter.RoadTripViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * Only reassigning items triggers this callback; changing a list in place does not. autoNotify
     * is told that two rows are the same item when their ids match.
     */
    var items by Delegates.observable(listOf<RoadTrip>()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o.id == n.id }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoadTripViewHolder {
        return RoadTripViewHolder(parent.inflate(R.layout.list_item_roadtrips))
    }

    override fun onBindViewHolder(holder: RoadTripViewHolder, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RoadTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The image size string is computed once per holder. For example, a 1080 px wide phone
         * gives "1080x496" (1080 × 0.46 = 496.8, truncated). On a tablet the width is halved
         * first, so 2048 gives "1024x471".
         */
        private var aspectRatio: String
        private val ASPECT_RATIO = 0.46

        init {
            var screenWidth = UIUtils.getScreenWidth(itemView.context)
            if (itemView.getResources().getBoolean(R.bool.isTablet)) {
                screenWidth /= 2
            }
            aspectRatio = "${screenWidth}x${(screenWidth * ASPECT_RATIO).toInt()}"
        }

        fun bind(itinerary: RoadTrip, itemClickListener: OnItemClickListener) = with(itemView) {
            val isLoading = itinerary.name == LOADING_STRING
            if (itinerary.cover.isNotEmpty()) {
                // The aspectRatio string replaces the literal token in the cover URL; an empty
                // cover loads the placeholder drawable instead.
                itemView.findViewById<ImageView>(R.id.iv_image).loadUrl(itinerary.cover.replace("%7Bsize%7D", aspectRatio))
            } else {
                itemView.findViewById<ImageView>(R.id.iv_image).loadDrawable(R.drawable.placeholder_image)
            }

            if (isLoading) {
                fl_shimmer.showShimmer(true)

                tv_title.text = null
                tv_details.text = null

                tv_title.setTextColor(ContextCompat.getColor(context, R.color.stone))
                // Clearing the listener matters because holders are recycled and would otherwise
                // keep the click handler of the trip they showed before.
                v_touchable_hightlight.setOnClickListener(null)
            } else {
                fl_shimmer.hideShimmer()

                tv_title.text = itinerary.name
                tv_title.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_details.text = composeItineraryDetails(itinerary)
                v_touchable_hightlight.setOnClickListener { itemClickListener.onItemClicked(itinerary) }
            }
        }

        private fun composeItineraryDetails(itinerary: RoadTrip): String =
            itemView.run {
                val distance = UnitFormatHelper.getDistanceForLocale(itinerary.length, context)
                val duration = TimeOffsetFormatter.formatTimeOffset(context, itinerary.duration)
                // The cost model is lowercased and then capitalized, so "FREE" becomes "Free".
                val costModel = StringUtils.capitalize(itinerary.costModel.toLowerCase())

                "$distance • $duration • $costModel"
            }
    }

    interface OnItemClickListener {
        fun onItemClicked(item: RoadTrip)
    }

    companion object {
        const val LOADING_STRING = "Loading..."
    }
}
