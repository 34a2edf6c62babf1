package com.obsatro.mydrive.ttcloud.navkitworker.model.routing

import android.content.Context

import com.obsatro.mydrive.commons.models.TravelMode

/**
 * The route planner's options: the travel mode, and what a route avoids (e.g. "motorways").
 */
class RouteOptionsModel(val travelMode: TravelMode, val avoid: Set<String>) {

    /**
     * The avoid selections as query values, or null when nothing is avoided.
     */
    fun fillAvoidOnRouteSelections(routeOptionsModel: RouteOptionsModel): List<String>? =
        routeOptionsModel.avoid.sorted().ifEmpty { null }

    companion object {
        private const val PREFERENCES = "route_options"

        @JvmStatic
        fun getStoredRouteOptionsModel(context: Context): RouteOptionsModel {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            return RouteOptionsModel(
                TravelMode.valueOf(preferences.getString("travelMode", null) ?: TravelMode.CAR.name),
                preferences.getStringSet("avoid", null) ?: emptySet()
            )
        }
    }
}
