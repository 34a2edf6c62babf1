package com.obsatro.mydrive.utils

import com.obsatro.mydrive.ttcloud.navkitworker.model.routing.RouteOptionsModel

object AnalyticsUtils {

    /** The travel mode and what is avoided, e.g. "car" or "motorcycle-avoid_motorways-avoid_tolls". */
    @JvmStatic
    fun getAnalyticsLabel(routeOptions: RouteOptionsModel): String =
        (listOf(routeOptions.travelMode.nameLowerCase()) + routeOptions.avoid.sorted().map { "avoid_$it" }).joinToString("-")
}
