/*
 * Runs data sharing inside the app object myDrive: pairing the NavigationDeviceStandIn starts
 * AppLinkService, and the DATA_SHARING state of the saved device moves through CONNECTING,
 * CONNECTED and DISCONNECTED as the link is made, dropped and shut down. The await helpers pass
 * settle blocks that give null until the wanted service intent or state is there. The last test
 * drives AppLink on its own through its StateListener.
 */
package com.obsatro.pnd.datasharing

import android.app.Notification
import com.obsatro.mydrive.applink.AppLink
import com.obsatro.mydrive.appStorage
import com.obsatro.mydrive.bluetooth
import com.obsatro.mydrive.myDrive
import com.obsatro.mydrive.pairStandIn
import com.obsatro.mydrive.settle
import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Data sharing in the started app, the stand-in device paired. */
@RunWith(RobolectricTestRunner::class)
class AppLinkManagerTest {
    private val context = myDrive
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, false, false)

    /**
     * Takes the next service start that Robolectric recorded and fails unless it names
     * AppLinkService. The intent is returned so the service can be built from it.
     */
    private fun awaitStarted() = settle { shadowOf(context).nextStartedService }.also { assertEquals(AppLinkService::class.java.name, it.component?.className) }
    private fun awaitStopped() = settle { shadowOf(context).nextStoppedService }.also { assertEquals(AppLinkService::class.java.name, it.component?.className) }
    /**
     * single() fails unless the saved device has exactly one DATA_SHARING feature. The block gives
     * null until that feature's state equals the one asked for.
     */
    private fun awaitDataSharing(state: ConnectionState) =
        settle { context.pndController.getSavedDevice().blockingFirst().features.single { it.type == PndFeatureType.DATA_SHARING }.state.takeIf { it == state } }

    @Test
    fun job19_dataSharingConnectsWithTheDeviceAndShowsTheOngoingNotification() {
        pairStandIn(pnd)
        val intent = awaitStarted()
        awaitDataSharing(ConnectionState.CONNECTING)
        pnd.connectDataLink()
        awaitDataSharing(ConnectionState.CONNECTED)

        // Robolectric only records the app's startService call, so the service is created and
        // started here from that same intent.
        val service = Robolectric.buildService(AppLinkService::class.java, intent).create().startCommand(0, 1)
        val notification = settle { shadowOf(service.get()).lastForegroundNotification }
        assertEquals("Connected to GO 620", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(true, notification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // The device drops the link: the notification goes and the phone listens again.
        pnd.dropDataLink()
        settle { shadowOf(service.get()).isForegroundStopped.takeIf { it } }
        awaitDataSharing(ConnectionState.CONNECTING)
        pnd.connectDataLink()
        awaitDataSharing(ConnectionState.CONNECTED)

        // The service ends: the container shuts down.
        service.destroy()
        awaitDataSharing(ConnectionState.DISCONNECTED)
    }

    @Test
    fun bluetoothOffOrUnpairingStopsDataSharing() {
        pairStandIn(pnd)
        awaitStarted()
        awaitDataSharing(ConnectionState.CONNECTING)
        bluetooth(false)
        awaitStopped()
        // Unpaired while Bluetooth is off: it stays stopped when Bluetooth comes back.
        appStorage().setDevicePaired(pnd.macAddress, false).blockingAwait()
        awaitStopped()
        bluetooth(true)
        // Each awaitStopped takes one recorded stop, so three stops are expected: at Bluetooth
        // off, at the unpairing and at Bluetooth on. No start follows any of them.
        awaitStopped()
        assertNull(shadowOf(context).nextStartedService)
    }

    @Test
    fun aStartedLinkIsConnectingUntilItStops() {
        val told = mutableListOf<String>()
        val link = AppLink(context)
        link.setStateListener(object : AppLink.StateListener {
            override fun onConnecting(address: String?) { told += "connecting" }
            override fun onConnected(address: String?) { told += "connected" }
            override fun onDisconnected(address: String?) { told += "disconnected" }
            override fun onError(t: Throwable) { told += "error" }
        })
        link.startAppLink()
        // distinct() lets onConnecting arrive more than once. What matters is that the listener
        // hears nothing else before stopAppLink.
        assertEquals(listOf("connecting"), told.distinct())
        link.stopAppLink()
        settle { told.takeIf { it.last() == "disconnected" } }
    }
}
