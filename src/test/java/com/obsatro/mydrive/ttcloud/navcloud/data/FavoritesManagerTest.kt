package com.obsatro.mydrive.ttcloud.navcloud.data

import com.obsatro.mydrive.commons.models.MADCoordinates
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController

import de.greenrobot.event.EventBus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoritesManagerTest {

    @Test
    fun addingRenamingAndRemovingReachTheListenersOnceTheBusEchoesThem() {
        val context = RuntimeEnvironment.getApplication()
        MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context)
        val manager = FavoritesManager(context)
        val told = mutableListOf<Set<String>>()
        manager.addOnFavoritesChangedListener { favorites -> told.add(favorites.map { it.favorite.name }.toSet()) }
        manager.registerToNavCloud(EventBus())
        val dam = MADCoordinates(52.373, 4.893)

        val cafe = manager.addFavorite(CloudSynchronizationManager.FavoriteType.FAVORITE, dam, "Dam 1", "Cafe")
        val bar = manager.updateFavoriteName(cafe.favorite, "Bar")
        assertEquals("Bar", manager.getFavorite(dam).get().favorite.name)
        manager.removeFavorite(bar.favorite)
        manager.addFavorite(CloudSynchronizationManager.FavoriteType.HOME, MADCoordinates(52.0, 5.0), null, null)

        assertEquals(listOf(setOf("Cafe"), setOf("Bar"), emptySet(), setOf("Home")), told)
        assertFalse(manager.getFavorite(dam).isPresent)
        assertEquals("Home", manager.homeLocation.favorite.name)
    }
}
