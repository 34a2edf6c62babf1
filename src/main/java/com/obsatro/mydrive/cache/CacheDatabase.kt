/*
 * Defines the Room database for routes, new routes, road trips and categories, and hands out one
 * shared instance per process. A getInstance call that finds no instance also enqueues ClearTask
 * to run once a day under a unique name.
 */
package com.obsatro.mydrive.cache

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.obsatro.mydrive.cache.categories.Category
import com.obsatro.mydrive.cache.categories.CategoryDao
import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.cache.roadtrips.RoadTripDao
import com.obsatro.mydrive.cache.routes.NewRoute
import com.obsatro.mydrive.cache.routes.Route
import com.obsatro.mydrive.cache.routes.RouteDao

import java.util.concurrent.TimeUnit

@Database(entities = [Route::class, NewRoute::class, RoadTrip::class, Category::class], version = 25, exportSchema = false)
@TypeConverters(Converters::class)
abstract class CacheDatabase : RoomDatabase()
{
    companion object
    {
        @Volatile
        private var INSTANCE: CacheDatabase? = null

        // The volatile field is read without a lock, and the synchronized block runs only while it
        // is null. The second check inside the block means concurrent first calls build just one
        // database.
        fun getInstance(context: Context): CacheDatabase = INSTANCE ?: synchronized(this) {
            if (INSTANCE == null)
            {
                INSTANCE = buildDatabase(context)
            }
            val clearTask =
                    PeriodicWorkRequest.Builder(ClearTask::class.java, 1, TimeUnit.DAYS).build()

            // With KEEP, an already scheduled ClearCacheTask is left as it is, so enqueueing again
            // does not reset its daily period.
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                    "ClearCacheTask",
                    ExistingPeriodicWorkPolicy.KEEP,
                    clearTask)
            INSTANCE!!
        }

        private fun buildDatabase(context: Context): CacheDatabase
        {
            // The application context is used so the singleton does not keep a short-lived context
            // alive.
            return Room.databaseBuilder(context.applicationContext, CacheDatabase::class.java, "gor-cache.db")
                    .build()
        }
    }

    abstract fun routeDao(): RouteDao

    abstract fun roadTripDao(): RoadTripDao

    abstract fun categoryDao(): CategoryDao
}
