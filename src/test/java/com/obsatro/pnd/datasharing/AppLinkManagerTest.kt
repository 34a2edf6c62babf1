package com.obsatro.pnd.datasharing

import android.app.Application
import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import com.obsatro.mydrive.applink.AppLink
import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.legacy.Nav4SetupManager
import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.testStorage
import com.obsatro.standin.NavigationDeviceStandIn
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppLinkManagerTest.InjectingApp::class)
class AppLinkManagerTest {
    /** Injects AppLinkService as the app's component does. */
    class InjectingApp : Application(), HasAndroidInjector {
        var injector = AndroidInjector<Any> {}
        override fun androidInjector() = injector
    }

    private val context = RuntimeEnvironment.getApplication() as InjectingApp
    private val storage = testStorage(context)
    private val appLink = AppLink(context)
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, false, false)

    private fun startManager() {
        pnd.bond()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        storage.setSelectedDevice(NavigationDevice(pnd.macAddress, pnd.muid, pnd.name, NavigationDevice.Type.NORMAL, true)).blockingAwait()
        storage.insertFeature(pnd.macAddress, PndFeatureType.DATA_SHARING).blockingAwait()
        val bluetoothManager = BluetoothManagerImpl(context)
        AppLinkManager(context, storage, appLink, bluetoothManager, Nav4SetupManager(storage, bluetoothManager))
    }

    private fun <T> onMain(read: () -> T?) = awaitValue({ shadowOf(Looper.getMainLooper()).idle(); read() }, { it != null })!!
    private fun awaitStarted() = onMain { shadowOf(context).nextStartedService }.also { assertEquals(AppLinkService::class.java.name, it.component?.className) }
    private fun awaitStopped() = onMain { shadowOf(context).nextStoppedService }.also { assertEquals(AppLinkService::class.java.name, it.component?.className) }
    private fun awaitDataSharing(state: ConnectionState) =
        awaitValue({ storage.getFeatures().blockingFirst().single { it.type == PndFeatureType.DATA_SHARING }.state }, { it == state })

    @After
    fun stopLink() = appLink.stopAppLink()

    @Test
    fun dataSharingConnectsWithTheDeviceAndShowsTheOngoingNotification() {
        startManager()
        val intent = awaitStarted()
        awaitDataSharing(ConnectionState.CONNECTING)
        pnd.connectDataLink()
        awaitDataSharing(ConnectionState.CONNECTED)

        context.injector = AndroidInjector { (it as AppLinkService).let { s -> s.storage = storage; s.appLink = appLink } }
        val service = Robolectric.buildService(AppLinkService::class.java, intent).create().startCommand(0, 1)
        val notification = onMain { shadowOf(service.get()).lastForegroundNotification }
        assertEquals("Connected to GO 620", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(true, notification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // The device drops the link: the notification goes and the phone listens again.
        pnd.dropDataLink()
        onMain { shadowOf(service.get()).isForegroundStopped.takeIf { it } }
        awaitDataSharing(ConnectionState.CONNECTING)
        pnd.connectDataLink()
        awaitDataSharing(ConnectionState.CONNECTED)

        // The service ends: the container shuts down.
        service.destroy()
        awaitDataSharing(ConnectionState.DISCONNECTED)
    }

    @Test
    fun bluetoothOffOrUnpairingStopsDataSharing() {
        fun bluetooth(state: Int) = context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        startManager()
        awaitStarted()
        awaitDataSharing(ConnectionState.CONNECTING)
        bluetooth(BluetoothAdapter.STATE_OFF)
        awaitStopped()
        // Unpaired while Bluetooth is off: it stays stopped when Bluetooth comes back.
        storage.setDevicePaired(pnd.macAddress, false).blockingAwait()
        awaitStopped()
        bluetooth(BluetoothAdapter.STATE_ON)
        awaitStopped()
        assertNull(shadowOf(context).nextStartedService)
    }
}
