/*
 * Room queries for the cached categories: reads come back sorted by name, writes replace rows with
 * the same key, and a timestamp cutoff prunes stale rows.
 */
package com.obsatro.mydrive.cache.categories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Observable

@Dao
interface CategoryDao {
    @Query("SELECT * FROM Category ORDER BY name")
    fun getCategories(): Observable<List<Category>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categories: List<Category>)

    /**
     * Strictly before: for time 1000 a row stamped 999 goes, and one stamped 1000 stays.
     */
    @Query("DELETE FROM Category WHERE timestamp < :time")
    fun clearOldCategories(time: Long)
}
