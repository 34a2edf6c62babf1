/*
 * Deletes stale cache rows by passing a cutoff of now minus seven days to the route, road trip and
 * category DAOs.
 */
package com.obsatro.mydrive.cache

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import io.reactivex.Single

class ClearTask(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams)
{
    /**
     * 604,800,000 ms, which is seven days.
     */
    private val week: Long = 1000 * 60 * 60 * 24 * 7

    override fun createWork(): Single<Result> = Single.defer {
        Single.create<Result> {
            val db = CacheDatabase.getInstance(applicationContext)
            // For example, at 1,000,000,000,000 ms the cutoff is 999,395,200,000.
            val time = System.currentTimeMillis() - week
            db.routeDao().clearOldRoutes(time)
            db.roadTripDao().clearOldTrips(time)
            db.categoryDao().clearOldCategories(time)
            it.onSuccess(Result.success())
        }
    }

}
