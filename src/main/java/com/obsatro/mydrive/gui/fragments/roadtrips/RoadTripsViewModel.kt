/*
 * Loads the road trips of one category for a screen bound through onBind. Each bind subscribes to
 * the cached road trips of the category and forwards only non-empty lists to the callback. It also
 * starts two repository requests, for 20 and for 200 routes, which convert the itineraries and
 * write them to the cache. The 200 request then passes its ids to deleteOldRoadTrips. The
 * subscribers of both requests ignore their results, and any error is logged and reported through
 * showError.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips

import android.content.Context
import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache
import com.obsatro.mydrive.cache.routes.ItineraryConverter
import com.obsatro.mydrive.commons.logging.Logger
import com.obsatro.mydrive.commons.models.ViewModel
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RoadTripsViewModel : ViewModel<RoadTripsViewModel.Callback> {

    private var mCallback: Callback? = null
    /**
     * Holds the three subscriptions of the current bind; onUnbind disposes all of them.
     */
    private var compositeDisposables = CompositeDisposable()
    private val roadTripCache: RoadTripCache

    private val gorRepository: GorRepository
    private var category: String
    private val context: Context

    constructor(context: Context, category: String, roadTripCache: RoadTripCache, gorRepository: GorRepository) : super() {
        this.context = context
        this.category = category
        this.roadTripCache = roadTripCache
        this.gorRepository = gorRepository
    }

    override fun onUnbind() {
        compositeDisposables.dispose()
    }

    override fun onBind(callback: Callback) {
        mCallback = callback
        callback.onBound()

        // A fresh container is needed because a disposed CompositeDisposable immediately disposes
        // anything added to it later.
        compositeDisposables = CompositeDisposable()
        fetchRoadTrips(category)
    }

    /**
     * The cache query reads the category field, while both network requests use tag; onBind passes
     * category for both. The three subscriptions run concurrently, so the order in which they
     * complete is not fixed.
     */
    private fun fetchRoadTrips(tag: String) {
        compositeDisposables.add(roadTripCache.getRoadTrips(category)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { roadTrips ->
                    if (!roadTrips.isEmpty())
                        // An empty cache result is ignored, which leaves whatever the screen
                        // already displays.
                        mCallback?.showRoadTrips(roadTrips)
                },
                { e ->
                    Logger.e("RoadTripsViewModel", "fetchRoadTripsFromCache: ", e)
                    mCallback?.showError()
                }))

        // This 20-route request repeats the conversion and caching of the larger request but
        // deletes nothing.
        compositeDisposables.add(fetchRoutesFromGor(tag, INITIAL_NR_RESULTS)
            .subscribeOn(Schedulers.computation())
            .map { gorRoutes ->
                val roadTrips = ArrayList<RoadTrip>()
                for (itinerary in gorRoutes) {
                    roadTrips.add(ItineraryConverter.convertToRoadTrip(itinerary, category))
                }
                // Caching runs on the computation thread, before observeOn moves delivery to the
                // main thread.
                roadTripCache.cacheRoadTrips(roadTrips)
                roadTrips
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { e ->
                    Logger.e("RoadTripsViewModel", "fetchRoutes: ", e)
                    mCallback?.showError()
                }))

        compositeDisposables.add(fetchRoutesFromGor(tag, MAX_NR_RESULTS)
            .subscribeOn(Schedulers.computation())
            .map { gorRoutes ->
                val roadTrips = ArrayList<RoadTrip>()
                for (itinerary in gorRoutes) {
                    roadTrips.add(ItineraryConverter.convertToRoadTrip(itinerary, category))
                }
                roadTripCache.cacheRoadTrips(roadTrips)
                roadTrips
            }
            .map { roadTrips ->
                val roadTripIds = ArrayList<String>()
                for (roadTrip in roadTrips) {
                    roadTripIds.add(roadTrip.id)
                }
                // Deletion runs after caching in the same chain and receives the ids of every trip
                // in the 200-route result.
                roadTripCache.deleteOldRoadTrips(roadTripIds)
                roadTrips
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { e ->
                    Logger.e("RoadTripsViewModel", "fetchRoutes: ", e)
                    mCallback?.showError()
                }
            )
        )
    }

    /**
     * Without an OAuth token, defer delays the login call until subscription, so it runs on the
     * caller's subscribeOn scheduler rather than on the calling thread. switchMap then ignores the
     * value the login emitted and issues the repository request. With a token, the repository
     * request is returned directly.
     */
    private fun fetchRoutesFromGor(tag: String, numberOfResults: Int): Observable<List<Itinerary>> {
        return if (NavCloudHelper.getInstance(context).oauthToken == null)
            Observable.defer {
                Observable.just(MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context))
            }
                .observeOn(Schedulers.computation())
                .switchMap { gorRepository.getGorRoutes(tag, numberOfResults) }
        else
            gorRepository.getGorRoutes(tag, numberOfResults)
    }

    interface Callback : ViewModel.Callback {
        fun showError()
        fun showRoadTrips(roadTrips: List<RoadTrip>)
    }

    companion object {
        /**
         * This is the route count of the request whose result also drives deletion in the cache.
         */
        private const val MAX_NR_RESULTS = 200
        private const val INITIAL_NR_RESULTS = 20
    }
}
