package com.obsatro.pnd

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import com.obsatro.mydrive.bluetooth
import com.obsatro.mydrive.myDrive
import com.obsatro.mydrive.settle
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PndControllerTest {
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", false, false, true)

    private fun broadcast(intent: Intent) {
        // The device extra is added to each intent, and idling the looper delivers it before the
        // next check.
        myDrive.sendBroadcast(intent.putExtra(BluetoothDevice.EXTRA_DEVICE, pnd.device()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bond(state: Int) = broadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state))

    @Test
    fun job17_pairingEventsAreKeptTheDeviceSelectedTheStatusReportedAndDevicesCleared() {
        val controller = myDrive.pndController
        bluetooth(true)
        // The device is selected by mac only, with empty muid and name, and the status starts as
        // DISCONNECTED.
        controller.setSelectedDevice(NavigationDevice(pnd.macAddress, "", "", NavigationDevice.Type.NORMAL, false)).blockingAwait()
        assertEquals(PndController.Status.DISCONNECTED, controller.getStatus().blockingFirst())

        pnd.bond()
        // The bonded broadcast is sent again on each try, until the saved device is paired,
        // selected and has its info read.
        settle { bond(BluetoothDevice.BOND_BONDED); controller.getSavedDevice().blockingFirst().takeIf { it.paired && it.selected && it.infoRead } }
        // The device's hands-free link comes up.
        broadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED))
        settle { controller.getStatus().blockingFirst().takeIf { it == PndController.Status.CONNECTED } }

        // Losing the bond marks the saved device unpaired and drops the status back to
        // DISCONNECTED.
        settle { bond(BluetoothDevice.BOND_NONE); controller.getSavedDevice().blockingFirst().takeIf { !it.paired } }
        assertEquals(PndController.Status.DISCONNECTED, controller.getStatus().blockingFirst())

        pnd.bond()
        // The completion is watched through a test observer, since clearing finishes
        // asynchronously.
        val cleared = controller.clearDevices().test()
        settle { cleared.takeIf { it.completions() == 1L } }
        assertEquals(listOf<NavigationDevice>(), controller.getDevices().blockingFirst())
        assertEquals(BluetoothDevice.BOND_NONE, pnd.device().bondState)
    }
}
