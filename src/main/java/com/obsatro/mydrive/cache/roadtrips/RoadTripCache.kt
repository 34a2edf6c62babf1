package com.obsatro.mydrive.cache.roadtrips

import io.reactivex.Observable

/**
 * The road trips of each category as last fetched.
 */
interface RoadTripCache {
    fun getRoadTrips(category: String): Observable<List<RoadTrip>>

    fun cacheRoadTrips(roadTrips: List<RoadTrip>)

    fun deleteOldRoadTrips(ids: List<String>)
}
