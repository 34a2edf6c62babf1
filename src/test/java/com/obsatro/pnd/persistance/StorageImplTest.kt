/*
 * Exercises StorageImpl on an in-memory Room database. The database is made anew for each test,
 * since JUnit builds a new instance per test. Main-thread queries are allowed so that
 * blockingFirst and blockingAwait can run on the test thread. The tests cover which device
 * getDevice returns, how feature states merge in getCompleteDevice, the paired flag and
 * notification groups. Every write is awaited before the next call, so each read sees all earlier
 * writes.
 */
package com.obsatro.pnd.persistance

import androidx.room.Room
import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, NavigationDeviceDatabase::class.java).allowMainThreadQueries().build()
    private val storage = StorageImpl(context, database.deviceDao(), database.pndFeatureDao(), database.notificationDao())

    /**
     * All fields come from the one MAC string, so two devices differ only in MAC, muid and name.
     */
    private fun device(mac: String) = NavigationDevice(mac, "muid-$mac", "GO $mac", NavigationDevice.Type.NORMAL, true)

    @Test
    fun selectedDeviceIsReadBackThenFirstDeviceThenEmpty() {
        // An empty table gives NavigationDevice.empty() rather than no value.
        assertEquals(NavigationDevice.empty(), storage.getDevice().blockingFirst())

        storage.insertDevice(device("A")).blockingAwait()
        storage.setSelectedDevice(device("B")).blockingAwait()
        storage.insertDevice(device("C")).blockingAwait()
        val selected = storage.getDevice().blockingFirst()
        // B is read back and marked selected, even though A was inserted before it and C after it.
        assertEquals("B", selected.macAddress)
        assertTrue(selected.selected)

        storage.clearDevice("B").blockingAwait()
        // With B gone and A and C left, A, the first one inserted, is returned.
        assertEquals("A", storage.getDevice().blockingFirst().macAddress)

        storage.clearDevices().blockingAwait()
        assertEquals(NavigationDevice.empty(), storage.getDevice().blockingFirst())
    }

    @Test
    fun featureStatesCombineIntoTheCompleteDevice() {
        storage.setSelectedDevice(device("A")).blockingAwait()
        storage.insertFeature("A", PndFeatureType.VOICE).blockingAwait()
        storage.insertFeature("A", PndFeatureType.DATA_SHARING).blockingAwait()
        storage.insertFeature("A", PndFeatureType.NOTIFICATIONS).blockingAwait()
        // B's feature must not show up in A's complete device: the map below holds only A's three
        // features.
        storage.insertFeature("B", PndFeatureType.VOICE).blockingAwait()

        storage.setFeatureConnecting("A", PndFeatureType.VOICE).blockingAwait()
        storage.setFeatureConnected("A", PndFeatureType.DATA_SHARING).blockingAwait()
        storage.setFeatureDisconnected("A", PndFeatureType.NOTIFICATIONS, "socket closed").blockingAwait()
        // A feature already stored keeps its state when it is inserted again.
        storage.insertFeature("A", PndFeatureType.DATA_SHARING).blockingAwait()

        val complete = storage.getCompleteDevice().blockingFirst()
        assertEquals(mapOf(PndFeatureType.VOICE to ConnectionState.CONNECTING,
                PndFeatureType.DATA_SHARING to ConnectionState.CONNECTED,
                PndFeatureType.NOTIFICATIONS to ConnectionState.DISCONNECTED),
                complete.features.associate { it.type to it.state })
        // connected holds with only DATA_SHARING connected, next to one connecting feature and one
        // disconnected feature.
        assertTrue(complete.connected)
        assertTrue(complete.isDisconnected(PndFeatureType.NOTIFICATIONS))
        // The reason given to setFeatureDisconnected comes back through errors().
        assertEquals(listOf("socket closed"), complete.errors())

        storage.disconnectFeatures("A").blockingAwait()
        // After disconnectFeatures on A, the complete device no longer counts as connected.
        assertFalse(storage.getCompleteDevice().blockingFirst().connected)
    }

    @Test
    fun pairingFlagIsUpdated() {
        storage.insertDevice(device("A")).blockingAwait()
        storage.setDevicePaired("A", false).blockingAwait()
        assertFalse(storage.getDevicesLight().blockingFirst().single().paired)
        storage.setDevicePaired("A", true).blockingAwait()
        assertTrue(storage.getDevicesLight().blockingFirst().single().paired)
    }

    @Test
    fun notificationGroupsAreReportedAsEnabledOrDisabled() {
        storage.insertNotification(NotificationGroup("SMS", "SMS", true)).blockingAwait()
        storage.insertNotification(NotificationGroup("com.whatsapp", "WhatsApp", false)).blockingAwait()

        // Only the enabled group is listed; the disabled one was inserted but is left out.
        assertEquals(listOf("SMS"), storage.getEnabledNotifications().blockingFirst().map { it.appId })
        assertTrue(storage.isEnabled("SMS").blockingFirst())
        assertFalse(storage.isNotificationEnabled("com.whatsapp").blockingFirst())

        // Inserting the same appId again replaces the stored group, so SMS becomes disabled.
        storage.insertNotification(NotificationGroup("SMS", "SMS", false)).blockingAwait()
        assertFalse(storage.isEnabled("SMS").blockingFirst())
        // With both groups now disabled, getNotifications gives an empty list.
        assertTrue(storage.getNotifications().blockingFirst().isEmpty())
    }
}
