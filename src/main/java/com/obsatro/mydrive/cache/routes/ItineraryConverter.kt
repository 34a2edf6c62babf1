/*
 * Maps an itinerary to either a cached route or a road trip row. Both copy length, duration, cost
 * model and cover, and stamp the conversion time.
 */
package com.obsatro.mydrive.cache.routes

import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.commons.models.gor.Itinerary

object ItineraryConverter {

    fun convertToRoute(
        itinerary: Itinerary
    ): Route {
        val id = itinerary.id
        val name = itinerary.name
        val length = itinerary.lengthInMeters
        val duration = itinerary.durationInSeconds
        val costModel = itinerary.costModel
        // A missing cover media becomes an empty string, so cover is never null.
        val cover = itinerary.coverMedia?.reference ?: ""
        val published = itinerary.isPublished
        val timestamp = System.currentTimeMillis()
        // isNew always starts false here; the route cache sets it later from the stored new-route
        // ids.
        return Route(
            id,
            name,
            length,
            duration,
            costModel,
            cover,
            published,
            false,
            timestamp
        )
    }

    /**
     * The caller's category, together with the itinerary id, forms the road trip's key.
     */
    fun convertToRoadTrip(
        itinerary: Itinerary,
        category: String
    ): RoadTrip {
        val id = itinerary.id
        val name = itinerary.name
        val length = itinerary.lengthInMeters
        val duration = itinerary.durationInSeconds
        val costModel = itinerary.costModel
        val cover = itinerary.coverMedia?.reference ?: ""
        val timestamp = System.currentTimeMillis()
        return RoadTrip(
            id,
            category,
            name,
            length,
            duration,
            costModel,
            cover,
            timestamp
        )
    }

}
