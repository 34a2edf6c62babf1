/*
 * Checks that FavoritesManager tells its listener after each add, rename, address change and
 * removal, and that favourites are kept for a second manager once a sticky Favorites.ROOT is
 * posted on its bus. Signing in comes first, and each manager must register with a bus before it
 * is used.
 */
package com.obsatro.mydrive.ttcloud.navcloud.data

import com.obsatro.mydrive.commons.models.MADCoordinates
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.launchMain
import com.obsatro.navcloud.client.Favorites

import de.greenrobot.event.EventBus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesManagerTest {

    @Test
    fun job11_favouritesChangeOnceTheBusEchoesThemAndAreKeptForTheNextStart() {
        val app = launchMain().application
        MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(app)
        val manager = FavoritesManager(app)
        val told = mutableListOf<Set<String>>()
        // Each change is recorded as the set of favourite names the listener is given.
        manager.addOnFavoritesChangedListener { favorites -> told.add(favorites.map { it.favorite.name }.toSet()) }
        manager.registerToNavCloud(EventBus())
        val dam = MADCoordinates(52.373, 4.893)

        val cafe = manager.addFavorite(CloudSynchronizationManager.FavoriteType.FAVORITE, dam, "Dam 1", "Cafe")
        manager.updateFavoriteName(cafe.favorite, "Bar")
        // The address change is made on a fresh copy from getFavorite, and the name stays Bar.
        manager.updateFavoriteAddress(manager.getFavorite(dam).get().favorite, "Dam 2")
        assertEquals("Bar", manager.getFavorite(dam).get().favorite.name)
        manager.removeFavorite(manager.getFavorite(dam).get().favorite)
        // No name is given for home or work, yet they appear as Home and Work in the lists below.
        manager.addFavorite(CloudSynchronizationManager.FavoriteType.HOME, MADCoordinates(52.0, 5.0), null, null)
        manager.addFavorite(CloudSynchronizationManager.FavoriteType.WORK, MADCoordinates(52.1, 5.1), "Stationsplein 1", null)

        // One entry per change: the address change repeats Bar, the removal gives an empty set,
        // and work adds to home.
        assertEquals(listOf(setOf("Cafe"), setOf("Bar"), setOf("Bar"), emptySet(), setOf("Home"), setOf("Home", "Work")), told)
        assertFalse(manager.getFavorite(dam).isPresent)
        // The new manager only sees the kept favourites after a sticky Favorites.ROOT is posted on
        // its own bus.
        val restarted = FavoritesManager(app).apply { registerToNavCloud(EventBus().apply { postSticky(Favorites.ROOT) }) }
        assertEquals("Home" to "Work", restarted.homeLocation.favorite.name to restarted.workLocation.favorite.name)
        restarted.removeFavorite(restarted.homeLocation.favorite)
        restarted.removeFavorite(restarted.workLocation.favorite)
        // After both are removed, the home and work locations are null.
        assertEquals(null to null, restarted.homeLocation to restarted.workLocation)
    }
}
