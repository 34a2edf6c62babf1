package com.obsatro.pnd.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import com.obsatro.pnd.bluetooth.BluetoothManager.Event
import com.obsatro.pnd.bluetooth.BluetoothManager.EventType
import com.obsatro.pnd.bluetooth.errors.BondingCancelledException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothManagerImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    private val device = adapter.getRemoteDevice("00:11:22:AA:BB:CC")
    private val manager = BluetoothManagerImpl(context)

    private fun broadcast(action: String, vararg extras: Pair<String, Int>) {
        val intent = Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
        extras.forEach { intent.putExtra(it.first, it.second) }
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bond(state: Int) = broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, BluetoothDevice.EXTRA_BOND_STATE to state)

    @Test
    fun adapterBroadcastsBecomeEvents() {
        shadowOf(adapter).setEnabled(true)
        val events = manager.events().test()
        val pairing = manager.pairingEvents().test()

        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.EXTRA_STATE to BluetoothAdapter.STATE_OFF)
        bond(BluetoothDevice.BOND_BONDED)
        broadcast(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED, BluetoothAdapter.EXTRA_CONNECTION_STATE to BluetoothProfile.STATE_CONNECTED)
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED)
        broadcast(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED, BluetoothAdapter.EXTRA_CONNECTION_STATE to BluetoothProfile.STATE_DISCONNECTED)
        bond(BluetoothDevice.BOND_NONE)

        events.assertValues(Event(EventType.ON, null), Event(EventType.OFF, null), Event(EventType.PAIRED, device),
                Event(EventType.CONNECTED, device), Event(EventType.DISCONNECTED, device), Event(EventType.NOT_PAIRED, device))
        pairing.assertValues(Event(EventType.PAIRED, device), Event(EventType.NOT_PAIRED, device))
    }

    @Test
    fun pairCompletesOnBondAndFailsOnCancel() {
        shadowOf(device).setCreatedBond(true)
        val paired = manager.pair(device.address).test()
        bond(BluetoothDevice.BOND_BONDING)
        bond(BluetoothDevice.BOND_BONDED)
        paired.assertComplete()

        val cancelled = manager.pair(device.address).test()
        // The pairing is retried twice before the cancel reaches the caller.
        repeat(3) {
            bond(BluetoothDevice.BOND_BONDING)
            broadcast(BluetoothDevice.ACTION_ACL_CONNECTED)
            bond(BluetoothDevice.BOND_NONE)
        }
        cancelled.assertError(BondingCancelledException::class.java)
    }
}
