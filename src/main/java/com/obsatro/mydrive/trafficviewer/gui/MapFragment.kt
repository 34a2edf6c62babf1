package com.obsatro.mydrive.trafficviewer.gui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.utils.ItineraryUtils

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * The map. Its renderer is a host that is not rebuilt here: a plain view stands where it would draw,
 * and a previewed route is shown on it as text, its name and way points. Screens over the map, such
 * as the route preview, are its children, in R.id.map_children.
 */
class MapFragment : DaggerFragment() {

    @Inject
    lateinit var navigator: Navigator

    private var routeView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_map, container, false).also { routeView = it.findViewById(R.id.tv_map_route) }

    override fun onDestroyView() {
        routeView = null
        super.onDestroyView()
    }

    fun showPreviewRoute(itinerary: Itinerary) {
        routeView?.text = (listOf(itinerary.name) + ItineraryUtils.getWayPoints(itinerary)).joinToString("\n")
    }

    fun clearPreviewRoute() {
        routeView?.text = null
    }
}
