/*
 * Room queries for cached road trips, kept per category. Reads return one category sorted by name,
 * and inserts replace rows with the same key. Old rows go either by a timestamp cutoff or by a
 * fresh id list. For example, ids [a, b] from category X delete every other trip in X and leave
 * other categories alone.
 */
package com.obsatro.mydrive.cache.roadtrips

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Observable

@Dao
interface RoadTripDao {
    @Query("SELECT * FROM RoadTrip WHERE category = :category ORDER BY name")
    fun getRoadTrips(category: String): Observable<List<RoadTrip>>

    /**
     * REPLACE lets a fetched trip overwrite the cached row with the same key, so re-caching needs
     * no delete first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(roadTrips: List<RoadTrip>)

    /**
     * Deletes, within the categories of the given trips, the trips whose ids are not given.
     */
    @Query("DELETE FROM RoadTrip WHERE id NOT IN (:ids) AND category IN (SELECT category FROM RoadTrip WHERE id IN (:ids))")
    fun deleteOldTrips(ids: List<String>)

    /**
     * Removes rows stamped before time, whatever their category.
     */
    @Query("DELETE FROM RoadTrip WHERE timestamp < :time")
    fun clearOldTrips(time: Long)
}
