/*
 * Checks that running ClearTask once removes, from the route, road trip and category caches, the
 * entry stamped eight days ago and keeps the one stamped now. The entries are written on an io
 * thread first. The test then confirms the app has exactly one unique ClearCacheTask registered,
 * enqueues a separate one-off run and pumps the main looper until WorkManager reports that run
 * finished.
 */
package com.obsatro.mydrive.cache

import android.os.Looper

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.obsatro.mydrive.cache.categories.Category
import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.cache.routes.Route
import com.obsatro.mydrive.dagger.modules.CacheModule
import com.obsatro.mydrive.launchMain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteCachesTest {
    @Test
    fun job09_theClearTaskRemovesCachedEntriesOlderThanSevenDays() {
        val main = launchMain()
        val roadTripCache = CacheModule().providesRoadTripCache(main)
        val now = System.currentTimeMillis()
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, which is one day past the seven days the test
        // name sets.
        val eightDaysAgo = now - 8L * 24 * 60 * 60 * 1000
        Completable.fromAction {
            // Each id or name carries its own timestamp, as "at" followed by the millis, so the
            // assertions can tell the fresh entry from the old one.
            main.routeCache.cacheRoutes(listOf(now, eightDaysAgo).map { Route("at$it", "Route", 1, 1, "FASTEST", "", false, false, it) })
            roadTripCache.cacheRoadTrips(listOf(now, eightDaysAgo).map { RoadTrip("at$it", "stamped", "Trip", 1, 1, "FASTEST", "", it) })
            main.categoryCache.cacheCategories(listOf(now, eightDaysAgo).map { Category("at$it", "Category", "", it) })
        }.subscribeOn(Schedulers.io()).blockingAwait()

        // The app keeps the daily job scheduled; here it runs once, now.
        val workManager = WorkManager.getInstance(main)
        // single() fails unless exactly one work item is registered under that unique name.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("ClearCacheTask").get().single().state)
        val clear = OneTimeWorkRequest.Builder(ClearTask::class.java).build()
        workManager.enqueue(clear)
        // Each step idles the main looper and sleeps 20 ms. If the job never finishes, first
        // throws NoSuchElementException after 500 steps, about ten seconds.
        val info = generateSequence {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            workManager.getWorkInfoById(clear.id).get()
        }.take(500).first { it.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The filter drops routes the app may have cached at launch and keeps only the two written
        // here.
        assertEquals(listOf("at$now"), main.routeCache.getRoutes().blockingFirst().map { it.id }.filter { it.startsWith("at") })
        assertEquals(listOf("at$now"), roadTripCache.getRoadTrips("stamped").blockingFirst().map { it.id })
        assertEquals(listOf("at$now"), main.categoryCache.categories.blockingFirst().map { it.name }.filter { it.startsWith("at") })
    }
}
