/*
 * Backs the routes list screen by starting three Rx streams on each bind, all delivering to the
 * bound Callback on the main thread. One reads the new-route ids from RouteCache, one reads cached
 * routes and marks them new, and one refreshes the cache from GorRepository. The route-marking
 * stream reads newIds, which the first stream fills, and both touch it on the main thread. The
 * Action object deletes a route remotely and then from the cache, or opens its preview. onUnbind
 * clears the new-route marks synchronously and then disposes every subscription.
 */
package com.obsatro.mydrive.gui.fragments.routes

import android.content.Context
import android.util.Log
import com.obsatro.mydrive.cache.routes.ItineraryConverter
import com.obsatro.mydrive.cache.routes.Route
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.logging.Logger
import com.obsatro.mydrive.commons.models.ViewModel
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RoutesViewModel(
        private val context: Context,
        navigator: Navigator,
        analyticsManager: AnalyticsManager,
        private val routeCache: RouteCache,
        private val gorRepository: GorRepository
) : ViewModel<RoutesViewModel.Callback>() {

    /**
     * Ids the cache reports as new, replaced as a whole on each emission and never merged; it is
     * kept across unbinds.
     */
    private val newIds: MutableList<String> = ArrayList()

    private var mCallback: Callback? = null
    /**
     * Replaced in onBind because a disposed CompositeDisposable at once disposes anything later
     * added to it.
     */
    private var compositeDisposables = CompositeDisposable()

    val action: Action = object : Action {
        override fun deleteRoute(route: Route) {
            compositeDisposables.add(
                    gorRepository.deleteItinerary(route.id)
                            .subscribeOn(Schedulers.computation())
                            .map {
                                // Runs on the computation thread only after the remote delete
                                // emits, so a failed remote delete leaves the cached route in
                                // place and reaches the error branch.
                                routeCache.deleteRouteWithId(route.id)
                                it
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                analyticsManager.sendEventHit("MY_ROUTES_SCREEN", "MY_ROUTES", "DELETE")
                            }, {
                                Logger.e("RoutesFragment", "onItemDeleted: ", it)
                                mCallback?.showError()
                            })
            )
        }

        override fun openRoute(route: Route) {
            analyticsManager.sendEventHit("MY_ROUTES_SCREEN",
                    "ITINERARY_DETAILS",
                    "SELECT-ITINERARY")
            navigator.openRoutePreview(route.id)
        }
    }

    override fun onUnbind() {
        // Returns only after clearNewRoutes has finished on a computation thread, so the marks are
        // cleared before the subscriptions below are disposed.
        Observable.defer {
            routeCache.clearNewRoutes()
            Observable.just(Unit)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
        }
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .blockingFirst()

        compositeDisposables.dispose()
    }

    override fun onBind(callback: Callback) {
        mCallback = callback
        mCallback?.onBound()
        compositeDisposables = CompositeDisposable()
        fetchRoutes()
    }

    private fun fetchRoutes() {
        compositeDisposables.add(
                routeCache.getNewRouteIds()
                        .subscribeOn(Schedulers.computation())
                        // On the main thread, where the cached routes read newIds.
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    newIds.clear()
                                    newIds.addAll(it)
                                },
                                { Log.e(TAG, "fetchRoutes: error fetching the newIds from cache") }
                        )
        )
        compositeDisposables.add(
                routeCache.getRoutes()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            // Copies the references into a new list, but isNew is set on the Route
                            // objects themselves. If the new-id stream has not emitted yet, newIds
                            // may still be empty and every route shows as not new.
                            val routes: MutableList<Route> = ArrayList()
                            routes.addAll(it)
                            routes.forEach { r -> r.isNew = newIds.contains(r.id) }
                            routes
                        }
                        .subscribe(
                                { mCallback?.showRoutes(it) },
                                {
                                    Log.e(TAG, "fetchroutes: ", it)
                                    mCallback?.showError()
                                }
                        )
        )
        compositeDisposables.add(
                fetchRoutesFromGor()
                        .subscribeOn(Schedulers.computation())
                        .map {
                            // Converts each itinerary and writes the whole batch to the cache on
                            // the computation thread before the ids are taken.
                            val routes: MutableList<Route> = ArrayList()
                            for (itinerary in it) {
                                routes.add(ItineraryConverter.convertToRoute(itinerary))
                            }
                            routeCache.cacheRoutes(routes)
                            routes
                        }
                        .map {
                            val routeIds: MutableList<String> = ArrayList(it.size)
                            for (r: Route in it) {
                                routeIds.add(r.id)
                            }
                            // Hands the cache the ids of every fetched route; fetching routes A
                            // and B passes [A, B], and an empty fetch passes an empty list.
                            routeCache.deleteOldRoutes(routeIds)
                            it
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    mCallback?.hideProgress()
                                    // Only the cached-routes stream calls showRoutes, so this
                                    // stream only ends the progress state and shows the empty view
                                    // when the fetch returned nothing.
                                    if (it.isEmpty()) {
                                        mCallback?.showEmptyView()
                                    }
                                },
                                {
                                    Log.e(TAG, "fetchRoutes: ", it)
                                    mCallback?.showError()
                                }
                        )
        )
    }

    private fun fetchRoutesFromGor(): Observable<List<Itinerary>> {
        // With no OAuth token, the login-based token fetch runs inside defer, so it happens on
        // subscription and not when this method is called. It then fetches routes by blocking on
        // the computation scheduler, and the token result itself is discarded.
        return if (NavCloudHelper.getInstance(context).oauthToken == null) {
            Observable.defer {
                Observable.just(MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context))
            }.observeOn(Schedulers.computation())
                    .map { gorRepository.getGorRoutes().blockingFirst() }
        } else {
            gorRepository.getGorRoutes()
        }
    }

    interface Callback : ViewModel.Callback {
        fun showRoutes(routes: List<Route>)
        fun showEmptyView()
        fun showError()
        fun hideProgress()
    }

    interface Action {
        fun deleteRoute(route: Route)
        fun openRoute(route: Route)
    }

    companion object {
        private const val TAG = "RoutesViewModel"
    }
}
