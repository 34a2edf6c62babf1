package com.obsatro.mydrive.cache

import android.os.Looper

import androidx.startup.InitializationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

import com.obsatro.mydrive.cache.categories.Category
import com.obsatro.mydrive.cache.categories.TagConverter
import com.obsatro.mydrive.cache.roadtrips.RoadTrip
import com.obsatro.mydrive.cache.routes.ItineraryConverter
import com.obsatro.mydrive.cache.routes.NewRoute
import com.obsatro.mydrive.cache.routes.Route
import com.obsatro.mydrive.dagger.modules.CacheModule
import com.obsatro.mydrive.ttcloud.gor.GorServerTest

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The caches as the routes and road trip screens fill them: fetched from the stand-in GOR server,
 * converted and written off the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class RouteCachesTest : GorServerTest() {
    private val routeCache by lazy { CacheModule().providesRouteCache(context) }
    private val roadTripCache by lazy { CacheModule().providesRoadGTripCache(context) }
    private val categoryCache by lazy { CacheModule().providesCategoryCache(context) }

    private fun <T> background(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    @Before
    fun startWorkManager() {
        // As on a device: the manifest's startup provider initialises WorkManager once.
        if (WorkManagerImpl.getInstance() == null) Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun routesAreCachedWithTheirNewMarksAndStaleOnesPruned() {
        val added = save("Added route")
        val older = save("Older route")
        background { routeCache.cacheRoutes(listOf(Route("deleted", "Deleted", 1, 1, "FASTEST", "", false, false, 0))) }

        gor.getGorRoutes().subscribeOn(Schedulers.io()).map { itineraries ->
            val routes = itineraries.map { ItineraryConverter.convertToRoute(it) }
            routeCache.cacheRoutes(routes)
            routeCache.deleteOldRoutes(routes.map { it.id })
        }.blockingFirst()
        background { routeCache.insertNewRoute(NewRoute(added.id)) }

        val cached = routeCache.getRoutes().blockingFirst()
        assertEquals(listOf(added.id to true, older.id to false), cached.map { it.id to it.isNew })
        assertEquals(added.lengthInMeters, cached[0].length)
    }

    @Test
    fun roadTripsAreCachedPerCategoryAndCategoriesFromTheUsersTags() {
        fun tag(name: String) = """[{"name":"$name","localizedName":"${name.uppercase()}","tagType":"COMMUNITY_ITINERARY_COLLECTION"}]"""
        val coast = save("Coast road", tag("coast"))
        val alps = save("Alpine pass", tag("alps"))
        save("Unpublished coast", tag("coast"))
        gor.publishRoute(coast.id, true).blockingFirst()
        gor.publishRoute(alps.id, true).blockingFirst()
        background { roadTripCache.cacheRoadTrips(listOf(RoadTrip("gone", "coast", "Gone", 1, 1, "FASTEST", "", 0))) }

        for (category in listOf("alps", "coast")) {
            gor.getGorRoutes(category, 200).subscribeOn(Schedulers.io()).map { itineraries ->
                val trips = itineraries.map { ItineraryConverter.convertToRoadTrip(it, category) }
                roadTripCache.cacheRoadTrips(trips)
                roadTripCache.deleteOldRoadTrips(trips.map { it.id })
            }.blockingFirst()
        }
        gor.getUserTags().subscribeOn(Schedulers.io())
            .map { tags -> categoryCache.cacheCategories(tags.map { TagConverter.convertToCategory(it) }) }.blockingFirst()

        assertEquals(listOf(coast.id), roadTripCache.getRoadTrips("coast").blockingFirst().map { it.id })
        assertEquals(listOf(alps.id), roadTripCache.getRoadTrips("alps").blockingFirst().map { it.id })
        val categories = categoryCache.categories.blockingFirst().map { it.name to it.localizedName }
        assertEquals(true, categories.containsAll(listOf("alps" to "ALPS", "coast" to "COAST")))
    }

    @Test
    fun clearTaskRemovesEntriesOlderThanSevenDays() {
        val now = System.currentTimeMillis()
        val eightDaysAgo = now - 8L * 24 * 60 * 60 * 1000
        background {
            routeCache.cacheRoutes(listOf(now, eightDaysAgo).map { Route("at$it", "Route", 1, 1, "FASTEST", "", false, false, it) })
            roadTripCache.cacheRoadTrips(listOf(now, eightDaysAgo).map { RoadTrip("at$it", "stamped", "Trip", 1, 1, "FASTEST", "", it) })
            categoryCache.cacheCategories(listOf(now, eightDaysAgo).map { Category("at$it", "Category", "", it) })
        }

        val clear = OneTimeWorkRequest.Builder(ClearTask::class.java).build()
        WorkManager.getInstance().enqueue(clear)
        val info = generateSequence {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            WorkManager.getInstance().getWorkInfoById(clear.id).get()
        }.take(500).first { it.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(listOf("at$now"), routeCache.getRoutes().blockingFirst().map { it.id }.filter { it.startsWith("at") })
        assertEquals(listOf("at$now"), roadTripCache.getRoadTrips("stamped").blockingFirst().map { it.id })
        assertEquals(listOf("at$now"), categoryCache.categories.blockingFirst().map { it.name }.filter { it.startsWith("at") })
    }
}
