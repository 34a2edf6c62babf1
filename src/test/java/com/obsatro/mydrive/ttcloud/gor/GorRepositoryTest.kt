package com.obsatro.mydrive.ttcloud.gor

import com.obsatro.mydrive.commons.models.MADCoordinates
import com.obsatro.mydrive.commons.models.TravelMode
import com.obsatro.mydrive.launchMain
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper
import com.obsatro.mydrive.ttcloud.navkitworker.RoutingQueryBuilder
import com.obsatro.mydrive.ttcloud.navkitworker.model.routing.RouteOptionsModel

import okhttp3.Interceptor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GorRepositoryTest : GorServerTest() {

    @Test
    fun aRefusedTokenIsReplacedBySigningInAgain() {
        val route = save("Weekend")
        // An expired token is stored for the signed-in account, so the next request is refused at
        // first.
        NavCloudHelper.getInstance(context).setOauthToken("expired", "anna")

        // The list still comes back, which takes signing in again after the refusal.
        assertEquals(listOf(route.id), gor.getGorRoutes().blockingFirst().map { it.id })
        // The renewed token starts with the account name and a colon.
        assertTrue(NavCloudHelper.getInstance(context).oauthToken.startsWith("anna:"))
    }

    @Test
    fun job10_fetchRouteCalculatesTheRouteBetweenTheWayPointsWithTheOptionsGiven() {
        val main = launchMain()
        val sent = mutableListOf<String>()
        // An anonymous subclass whose interceptor records the query string of every request before
        // sending it on.
        val routing = object : GorRoutingRepositoryBase("key", "1.0", Interceptor { sent.add(it.request().url().query()!!); it.proceed(it.request()) }) {}
        val amsterdamToUtrecht = RoutingQueryBuilder(listOf(MADCoordinates(52.3676, 4.9041), MADCoordinates(52.0907, 5.1214)))

        val fastest = routing.fetchRoute(amsterdamToUtrecht, RouteOptionsModel.getStoredRouteOptionsModel(main)).blockingFirst()
        val noMotorways = routing.fetchRoute(amsterdamToUtrecht, RouteOptionsModel(TravelMode.CAR, setOf("motorways"))).blockingFirst()

        // The fastest route should be about 34,200 m long, within 500 m either way.
        assertEquals(34_200.0, fastest.lengthInMeters.toDouble(), 500.0)
        assertEquals(fastest.lengthInMeters, noMotorways.lengthInMeters)
        assertTrue(noMotorways.durationInSeconds > fastest.durationInSeconds)
        // Only the avoid parameter differs between the two requests, and it appears only when
        // motorways are avoided.
        assertEquals(listOf("key=key&travelMode=car", "key=key&travelMode=car&avoid=motorways"), sent)
    }
}
