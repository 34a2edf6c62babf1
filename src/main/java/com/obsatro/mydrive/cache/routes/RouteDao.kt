/*
 * Room queries for the cached routes and for the ids marked new. Routes are not split by category
 * the way road trips are, so deleteOldRoutes treats the given ids as the complete list and drops
 * every route outside it.
 */
package com.obsatro.mydrive.cache.routes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface RouteDao {
    /**
     * A Single gives the ids once and does not update afterwards.
     */
    @Query("SELECT id FROM NewRoute")
    fun getNewRouteIds(): Single<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewRoute(route: NewRoute)

    @Query("DELETE FROM NewRoute")
    fun clearNewRoutes()

    @Query("SELECT * FROM Route ORDER BY name")
    fun getAllRoutes(): Observable<List<Route>>

    /**
     * The count comes as an Observable from Room, so it emits again whenever the Route table
     * changes.
     */
    @Query("SELECT COUNT(*) FROM Route")
    fun getRoutesSize(): Observable<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(routes: List<Route>)

    @Query("DELETE FROM Route")
    fun deleteAllRoutes()

    @Query("DELETE FROM Route WHERE id = :id")
    fun deleteRoute(id: String)

    /**
     * Deletes the routes whose ids are not given.
     */
    @Query("DELETE FROM Route WHERE id NOT IN (:ids)")
    fun deleteOldRoutes(ids: List<String>)

    /**
     * Removes routes stamped before time, whatever their ids.
     */
    @Query("DELETE FROM Route WHERE timestamp < :time")
    fun clearOldRoutes(time: Long)
}
