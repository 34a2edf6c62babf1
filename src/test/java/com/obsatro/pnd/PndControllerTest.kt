package com.obsatro.pnd

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PndControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = testStorage(context)
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", false, false, true)

    private fun controller(): PndController {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        return testPndController(context, storage)
    }

    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent.putExtra(BluetoothDevice.EXTRA_DEVICE, pnd.device()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bond(state: Int) = broadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state))

    @Test
    fun pairingEventsAreKeptAndTheStatusReported() {
        val controller = controller()
        controller.setSelectedDevice(NavigationDevice(pnd.macAddress, "", "", NavigationDevice.Type.NORMAL, false)).blockingAwait()
        assertEquals(PndController.Status.DISCONNECTED, controller.getStatus().blockingFirst())

        pnd.bond()
        awaitValue({ bond(BluetoothDevice.BOND_BONDED); controller.getSavedDevice().blockingFirst() }, { it.paired && it.selected && it.infoRead })
        // The device's hands-free link comes up.
        broadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED))
        awaitValue({ controller.getStatus().blockingFirst() }, { it == PndController.Status.CONNECTED })

        awaitValue({ bond(BluetoothDevice.BOND_NONE); controller.getSavedDevice().blockingFirst() }, { !it.paired })
        assertEquals(PndController.Status.DISCONNECTED, controller.getStatus().blockingFirst())
    }

    @Test
    fun clearingDevicesRemovesTheirBondsAndEmptiesStorage() {
        val other = NavigationDeviceStandIn("GO 520", "00:13:6C:DD:EE:FF", "MUID-520", true, true, true)
        listOf(pnd, other).forEach {
            it.bond()
            storage.insertDevice(NavigationDevice(it.macAddress, it.muid, it.name, NavigationDevice.Type.NORMAL, true)).blockingAwait()
        }
        val controller = controller()

        assertTrue(controller.clearDevices().blockingAwait(10, TimeUnit.SECONDS))
        assertTrue(controller.getDevices().blockingFirst().isEmpty())
        assertEquals(listOf(BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_NONE), listOf(pnd, other).map { it.device().bondState })
    }
}
