package com.obsatro.mydrive.ttcloud.navkitworker

import com.obsatro.mydrive.commons.models.MADCoordinates
import com.obsatro.mydrive.commons.models.TravelMode
import com.obsatro.mydrive.ttcloud.navkitworker.model.routing.RouteOptionsModel

/**
 * One route calculation: the way points in driving order, and the route options as query
 * parameters.
 */
class RoutingQueryBuilder(private val wayPoints: List<MADCoordinates>) {

    fun build(routeOptionsModel: RouteOptionsModel?): Map<String, Any> =
        mapOf("travelMode" to (routeOptionsModel?.travelMode ?: TravelMode.CAR).nameLowerCase())

    fun getWayPointsForPlanning(routeOptionsModel: RouteOptionsModel?): String =
        wayPoints.joinToString(":") { "${it.latitude},${it.longitude}" }
}
