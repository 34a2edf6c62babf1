package com.obsatro.mydrive.cache.routes

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's routes as last fetched, and the ids of the routes marked new.
 */
interface RouteCache {
    fun getNewRouteIds(): Single<List<String>>

    fun insertNewRoute(route: NewRoute)

    fun clearNewRoutes()

    fun getRoutes(): Observable<List<Route>>

    fun getRoutesSize(): Observable<Int>

    fun cacheRoutes(routes: List<Route>)

    fun clearCache()

    fun deleteRouteWithId(id: String)

    fun deleteOldRoutes(ids: List<String>)
}
