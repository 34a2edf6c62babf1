/*
 * Shows routes in a RecyclerView, one swipeable row per route with a circular cover, a title, a
 * distance and travel-mode line, and published and new badges. Setting items passes the old and
 * new lists to autoNotify, matching entries by route id, and each row is then filled by
 * RouteViewHolder.bind. All holders share one swipe listener owned by the adapter, which records
 * the open row in currentlyOpenedSwipeLayout so that starting to open another row closes it. Row
 * taps and delete taps go to the two listeners given at construction.
 */
package com.obsatro.mydrive.gui.fragments.routes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.routes.Route
import com.obsatro.mydrive.commons.UnitFormatHelper
import com.obsatro.mydrive.commons.utils.UIUtils
import com.obsatro.mydrive.gui.utils.AutoUpdatableAdapter

import kotlin.properties.Delegates

import org.apache.commons.lang3.StringUtils

class RoutesListAdapter(
    private val itemClickListener: OnItemClickListener,
    private val itemDeleteListener: OnItemDeleteListener
) : RecyclerView.Adapter<RoutesListAdapter.RouteViewHolder>(),
    AutoUpdatableAdapter {
    /**
     * Row whose swipe most recently finished opening; null when no row is recorded as open.
     */
    private var currentlyOpenedSwipeLayout: SwipeLayout? = null

    private val swipeListener = object : SwipeLayout.SwipeListener {
        override fun onStartOpen(layout: SwipeLayout) {
            // Closes the previously opened row as soon as another one starts opening, so two rows
            // are not left open side by side.
            currentlyOpenedSwipeLayout?.close()
        }

        override fun onOpen(layout: SwipeLayout) {
            currentlyOpenedSwipeLayout = layout
        }

        override fun onClose(layout: SwipeLayout) {
            // A late close of an older row leaves the newly opened one in place.
            if (currentlyOpenedSwipeLayout == layout) currentlyOpenedSwipeLayout = null
        }

        override fun onStartClose(layout: SwipeLayout) {
        }

        override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
        }

        override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
        }
    }

    /**
     * Each assignment hands both lists to autoNotify with an id-only sameness test, so two entries
     * with the same id count as the same route even if their other fields differ.
     */
    var items: List<Route> by Delegates.observable(listOf()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o.id == n.id }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = RouteViewHolder(parent.inflate(R.layout.list_item_routes), swipeListener)

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) =
        holder.bind(items[position], itemClickListener, itemDeleteListener)

    override fun getItemCount(): Int = items.size

    interface OnItemClickListener {
        fun onItemClicked(item: Route)
    }

    interface OnItemDeleteListener {
        fun onItemDeleted(item: Route)
    }

    class RouteViewHolder(
        itemView: View,
        private val swipeListener: SwipeLayout.SwipeListener
    ) : RecyclerView.ViewHolder(itemView) {
        private val aspectRatio: String

        init {
            val screenWidth = UIUtils.getScreenWidth(itemView.context)
            // Computed once per holder: a quarter of the screen width, or an eighth on tablets.
            // For example, a 1080 px wide phone gives 270x270, and a 2048 px tablet gives 256x256.
            val coverWidth =
                if (itemView.resources.getBoolean(R.bool.isTablet))
                    (screenWidth / 2) / 4
                else
                    screenWidth / 4

            aspectRatio = "${coverWidth}x${coverWidth}"
        }

        fun bind(
            route: Route,
            itemClickListener: OnItemClickListener,
            itemDeleteListener: OnItemDeleteListener
        ) = with(itemView) {
            // Removed first, so a rebound holder keeps a single listener.
            (this as SwipeLayout).removeSwipeListener(swipeListener)
            addSwipeListener(swipeListener)

            // Set again on every bind, so a recycled holder reports the route it currently shows
            // rather than an earlier one.
            findViewById<View>(R.id.row_container).setOnClickListener {
                itemClickListener.onItemClicked(route)
            }

            if (route.cover.isNotEmpty()) {
                // Each occurrence of that marker in the cover URL becomes the aspectRatio string,
                // for example 270x270, before loading.
                findViewById<ImageView>(R.id.iv_image).loadUrlToCircle(
                    route.cover.replace("%7Bsize%7D", aspectRatio)
                )
            } else {
                // Routes without a cover still load the placeholder, which replaces any image left
                // from the route previously bound to this recycled row.
                findViewById<ImageView>(R.id.iv_image)
                    .loadDrawableToCircle(R.drawable.placeholder_image)
            }

            findViewById<TextView>(R.id.tv_title).text = route.name
            findViewById<TextView>(R.id.tv_details).text = composeItineraryDetails(route)
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
            findViewById<TextView>(R.id.tv_published).visibility =
                if (route.published) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_new).visibility =
                if (route.isNew) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.delete_button).setOnClickListener {
                (itemView as SwipeLayout).close()
                itemDeleteListener.onItemDeleted(route)
            }
        }

        private fun composeItineraryDetails(itinerary: Route): String {
            val formattedDistance = UnitFormatHelper.getDistanceForLocale(
                itinerary.length,
                itemView.context
            )

            // The cost model is lowercased and then capitalised, so AUTO becomes Auto. It is
            // joined to the distance with a bullet.
            val travelMode = StringUtils.capitalize(itinerary.costModel.toLowerCase())
            return "$formattedDistance • $travelMode"
        }
    }
}
