package com.obsatro.mydrive.ttcloud.gor

import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.PostMediaResponse
import com.obsatro.mydrive.commons.models.gor.Tag

import io.reactivex.Observable

/**
 * The system property that points the GOR services, route calculation included, at another server
 * (a base URL ending in '/'), for tests and local runs.
 */
const val GOR_URL_SETTING = "mydrive.gor.url"

/**
 * The user's itineraries, the road trips, tags and media kept by the GOR services.
 */
interface GorRepository {
    fun getGorRoutes(): Observable<List<Itinerary>>

    fun getGorRoutes(tag: String, numberOfResults: Int): Observable<List<Itinerary>>

    fun getGorRoute(uuid: String): Observable<Itinerary>

    fun getUserTags(): Observable<List<Tag>>

    fun getDescriptionTags(): Observable<List<Tag>>

    fun deleteItinerary(id: String): Observable<Itinerary>

    fun importItinerary(id: String): Observable<Itinerary>

    fun publishRoute(id: String, publish: Boolean): Observable<Itinerary>

    fun syncRoute(id: String, sync: Boolean): Observable<Itinerary>

    fun shareItinerary(uuid: String): Observable<Itinerary>

    fun saveItinerary(itinerary: Itinerary): Observable<Itinerary>

    fun uploadImage(filePath: String): Observable<PostMediaResponse>
}
