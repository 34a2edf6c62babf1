/*
 * Route cache that passes most calls straight to the Room route dao. Reading routes joins two
 * stores: each emitted route list is checked against the stored new-route ids, and matching routes
 * get isNew set.
 */
package com.obsatro.mydrive.cache.routes

import android.content.Context

import com.obsatro.mydrive.cache.CacheDatabase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RouteCacheImplementation(context: Context) : RouteCache {

    private var dao: RouteDao = CacheDatabase.getInstance(context).routeDao()

    override fun getNewRouteIds(): Single<List<String>> {
        return dao.getNewRouteIds()
    }

    override fun insertNewRoute(route: NewRoute) {
        dao.insertNewRoute(route)
    }

    override fun clearNewRoutes() {
        dao.clearNewRoutes()
    }

    override fun getRoutes(): Observable<List<Route>> {
        // Both the subscription and the map run on the computation scheduler.
        return dao.getAllRoutes()
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .map { routes ->
                // Mark every route whose id is stored as a new route
                val newRouteIds = dao.getNewRouteIds().blockingGet()
                // The new-route ids are fetched again for every emitted list, blocking until they
                // arrive.
                ArrayList<Route>().apply {
                    addAll(routes)
                    forEach {
                        // The list is new but holds the dao's own Route objects, so isNew is set
                        // on them directly.
                        it.isNew = newRouteIds.contains(it.id)
                    }
                }
            }

    }

    override fun getRoutesSize(): Observable<Int> {
        return dao.getRoutesSize()
    }

    override fun cacheRoutes(routes: List<Route>) {
        dao.insert(routes)
    }

    override fun clearCache() {
        dao.deleteAllRoutes()
    }

    override fun deleteRouteWithId(id: String) {
        dao.deleteRoute(id)
    }

    override fun deleteOldRoutes(ids: List<String>) {
        dao.deleteOldRoutes(ids)
    }
}
