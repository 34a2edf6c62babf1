package com.obsatro.mydrive

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.persistance.NavigationDeviceDatabase
import com.obsatro.pnd.persistance.StorageImpl
import com.obsatro.standin.NavigationDeviceStandIn
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The app keeps one device database per process, and Robolectric runs every test in one: each
 * test's app gets a new one, so that no earlier test's devices or services reach it.
 */
class FreshDeviceDatabase : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() =
        NavigationDeviceDatabase::class.java.getDeclaredField("INSTANCE").run { isAccessible = true; set(null, null) }
}

val myDrive get() = RuntimeEnvironment.getApplication() as MyDriveApplication

/** The device storage that the started app's services share. */
fun appStorage() = StorageImpl(myDrive)

/** The phone's Bluetooth is switched, and the app hears of it. */
fun bluetooth(on: Boolean) {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)
    myDrive.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
        .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
}

/**
 * The stand-in, bonded with Bluetooth on, stored as the connect flow stores a paired device; waits
 * until the app has read its info, with the features it announces.
 */
fun pairStandIn(pnd: NavigationDeviceStandIn, features: Int = 1 + listOf(pnd.dataSharing, pnd.notifications, pnd.voice).count { it }): NavigationDevice {
    bluetooth(true)
    pnd.bond()
    myDrive.pndController.setSelectedDevice(NavigationDevice(pnd.macAddress, "", "", NavigationDevice.Type.NORMAL, true)).blockingAwait()
    return settle { myDrive.pndController.getSavedDevice().blockingFirst().takeIf { it.macAddress == pnd.macAddress && it.infoRead && it.features.size == features } }
}
