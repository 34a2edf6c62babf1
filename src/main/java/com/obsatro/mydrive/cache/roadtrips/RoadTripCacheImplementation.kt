/*
 * Serves RoadTripCache from CacheDatabase's road trip DAO; each call is one DAO call, with its
 * arguments and result unchanged.
 */
package com.obsatro.mydrive.cache.roadtrips

import android.content.Context

import com.obsatro.mydrive.cache.CacheDatabase

class RoadTripCacheImplementation(context: Context) : RoadTripCache {

    private val dao: RoadTripDao = CacheDatabase.getInstance(context).roadTripDao()

    /**
     * The Observable comes from Room, so it emits again whenever the RoadTrip table changes.
     */
    override fun getRoadTrips(category: String) = dao.getRoadTrips(category)

    override fun cacheRoadTrips(roadTrips: List<RoadTrip>) = dao.insert(roadTrips)

    override fun deleteOldRoadTrips(ids: List<String>) = dao.deleteOldTrips(ids)
}
