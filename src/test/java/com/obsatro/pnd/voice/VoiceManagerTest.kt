/*
 * Checks that the VOICE feature of the saved device follows headset connection broadcasts for the
 * paired device. It also checks that, after Bluetooth is switched off and on, a headset proxy that
 * already lists the device brings VOICE back to connected with no broadcast.
 */
package com.obsatro.pnd.voice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import com.obsatro.mydrive.bluetooth
import com.obsatro.mydrive.myDrive
import com.obsatro.mydrive.pairStandIn
import com.obsatro.mydrive.settle
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class VoiceManagerTest {
    @Test
    fun job20_theVoiceFeatureFollowsTheHeadsetConnection() {
        val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", false, false, true)
        pairStandIn(pnd)
        // Nothing here idles the main looper after sending; the settle calls below carry the wait.
        fun headset(state: Int) = myDrive.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, pnd.device()))

        headset(BluetoothProfile.STATE_CONNECTED)
        // Connecting VOICE also leaves the device selected.
        settle { myDrive.pndController.getSavedDevice().blockingFirst().takeIf { it.isConnected(PndFeatureType.VOICE) && it.selected } }
        headset(BluetoothProfile.STATE_DISCONNECTED)
        settle { myDrive.pndController.getSavedDevice().blockingFirst().takeIf { it.isDisconnected(PndFeatureType.VOICE) } }

        // Bluetooth goes off and on again: the headset profile, with the device on it, is heard.
        bluetooth(false)
        val profile = Shadow.newInstanceOf(BluetoothHeadset::class.java).also { shadowOf(it).addConnectedDevice(pnd.device()) }
        // The proxy is set while Bluetooth is off, so it is in place before the adapter is
        // switched back on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, profile)
        bluetooth(true)
        settle { myDrive.pndController.getSavedDevice().blockingFirst().takeIf { it.isConnected(PndFeatureType.VOICE) } }
    }
}
