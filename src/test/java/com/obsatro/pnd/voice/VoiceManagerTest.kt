package com.obsatro.pnd.voice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.testStorage
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceManagerTest {
    @Test
    fun voiceFeatureFollowsTheHeadsetConnection() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage(context)
        val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", false, false, true)
        pnd.bond()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        storage.insertDevice(NavigationDevice(pnd.macAddress, pnd.muid, pnd.name, NavigationDevice.Type.NORMAL, true)).blockingAwait()
        storage.insertFeature(pnd.macAddress, PndFeatureType.VOICE).blockingAwait()
        val bluetoothManager = BluetoothManagerImpl(context)
        VoiceManager(context, storage, bluetoothManager, BluetoothHeadsetListener(context, bluetoothManager))

        fun headset(state: Int) = context.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, pnd.device()))

        headset(BluetoothProfile.STATE_CONNECTED)
        shadowOf(context.mainLooper).idle()
        awaitValue({ storage.getCompleteDevice().blockingFirst() }, { it.isConnected(PndFeatureType.VOICE) && it.selected })

        headset(BluetoothProfile.STATE_DISCONNECTED)
        shadowOf(context.mainLooper).idle()
        awaitValue({ storage.getCompleteDevice().blockingFirst() }, { it.isDisconnected(PndFeatureType.VOICE) })
    }
}
