/*
 * Shows the road trips of one category in a list, or a two-column grid on tablets. It also shows a
 * one-time intro whose dismissal is saved in preferences. The fragment builds a RoadTripsViewModel
 * for its category and binds it in onResume and unbinds it in onPause. The view model reports back
 * through showRoadTrips or showError. Tapping a trip sends an analytics event tagged with the
 * category and then opens that trip's route preview.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.categories.CategoryCache
import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.utils.Preferences
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.ttcloud.gor.GorRepository

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class RoadTripsFragment : DaggerFragment(), RoadTripsViewModel.Callback {

    private lateinit var viewModel: RoadTripsViewModel
    private lateinit var adapter: RoadTripsListAdapter
    private lateinit var routesList: RecyclerView
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var okButton: View

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var roadTripCache: RoadTripCache

    @Inject
    lateinit var categoryCache: CategoryCache

    @Inject
    lateinit var gorRepository: GorRepository

    /**
     * Meant to be set before onCreateView runs; a null or empty value is replaced there by a fixed
     * default category.
     */
    var category: String? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Logs the selection with the current category before navigating, so the event records which
     * collection the trip came from.
     */
    private val itemClickListener = object : RoadTripsListAdapter.OnItemClickListener {
        override fun onItemClicked(item: RoadTrip) {
            analyticsManager.sendEventHit("RT_COLLECTION_LIST", "ROAD-TRIPS", "SELECT-ITINERARY", category)
            navigator.openRoutePreview(item.id)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_roadtrips, container, false)

        if (category.isNullOrEmpty()) {
            category = "tomtomroadtrips"
        }

        // The view model and adapter are created here, so onResume's bind relies on onCreateView
        // having run first.
        activity!!.let { activity ->
            viewModel = RoadTripsViewModel(activity, category!!, roadTripCache, gorRepository)
            adapter = RoadTripsListAdapter(itemClickListener)
        }
        routesList = view.findViewById(R.id.rv_roatrips)
        progressBar = view.findViewById(R.id.roadtrips_loading_progress_bar)

        // Tablets get two columns; phones get a single vertical list.
        val layoutManager: RecyclerView.LayoutManager = if (resources.getBoolean(R.bool.isTablet)) {
            GridLayoutManager(activity, 2)
        } else {
            LinearLayoutManager(context)
        }

        routesList.layoutManager = layoutManager
        routesList.adapter = adapter

        activity?.let { activity ->

            val intro = view.findViewById<View>(R.id.vg_roadtrips_intro)

            okButton = view.findViewById(R.id.vg_roadtrips_intro_footer)
            // Lowercases the label, then capitalizes each space-separated word, so "OK GOT IT"
            // becomes "Ok Got It".
            view.findViewById<TextView>(R.id.tv_roadtrips_intro_dismiss).text =
                    getString(R.string.tt_mobile_road_trips_intro_ok_button).toLowerCase()
                    .split(" ").joinToString(separator = " ") { it.capitalize() }

            // Defaults to true, so the intro appears until the footer has been tapped once; after
            // that the stored false keeps it hidden.
            val showIntro = Preferences.getBooleanPreference(activity,
                    "preference_first_time_opened_road_trips", true)
            okButton.setOnClickListener {
                Preferences.storeBooleanPreference(activity,
                        "preference_first_time_opened_road_trips", false)

                intro.visibility = View.GONE
            }
            intro.visibility = if (showIntro) View.VISIBLE else View.GONE
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        (activity as ActionBarController).setTitle(resources.getString(
            R.string.tt_mobile_menu_road_trips, "ROAD TRIPS"))
        // Paired with unbind in onPause, so loads run only while the fragment is resumed and
        // restart on each resume.
        viewModel.bind(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unbind()
    }

    override fun onBound() {
    }

    override fun showRoadTrips(roadTrips: List<RoadTrip>) {
        Log.d(TAG, "showRoutes: got a batch of RoadTrips: ${roadTrips.size}")
        // Copies the incoming list so that sorting does not touch the caller's list. Lists with
        // zero or one item skip the sort. For example, names "B", "A" are shown as "A", "B".
        var routesToShow = ArrayList<RoadTrip>()
        routesToShow.addAll(roadTrips)
        if (routesToShow.size > 1) {
            routesToShow = ArrayList(
                    routesToShow.sortedBy { it.name }
            )
        }
        adapter.items = routesToShow
        // The list becomes visible only once the first batch has arrived.
        progressBar.hide()
        routesList.visibility = View.VISIBLE
    }

    override fun showError() {
        // The error is shown by the navigator, and the list stays as it was.
        progressBar.hide()
        navigator.showError()
    }

    companion object {
        private const val TAG = "RoadTripsFragment"
    }
}
