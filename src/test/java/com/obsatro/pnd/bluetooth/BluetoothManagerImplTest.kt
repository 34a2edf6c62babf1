/*
 * Drives BluetoothManagerImpl under Robolectric by sending system Bluetooth broadcasts to the
 * application context and checking, with RxJava test observers, what the manager's streams emit.
 * broadcast() attaches a remote device to each intent and idles the main looper, so the receivers
 * have run before the next line. The first test maps adapter, bond, connection and ACL broadcasts
 * to events on events() and pairingEvents(). The second checks when pair() completes and when it
 * fails.
 */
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

    /**
     * Extras are Int pairs only. The device extra defaults to the one test device, and from lets a
     * broadcast name another device.
     */
    private fun broadcast(action: String, vararg extras: Pair<String, Int>, from: BluetoothDevice = device) {
        val intent = Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, from)
        extras.forEach { intent.putExtra(it.first, it.second) }
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bond(state: Int, from: BluetoothDevice = device) = broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, BluetoothDevice.EXTRA_BOND_STATE to state, from = from)

    @Test
    fun adapterBroadcastsBecomeEvents() {
        shadowOf(adapter).setEnabled(true)
        // The adapter is already enabled when this subscribes, and the expected values open with
        // Event(ON, null) before any broadcast is sent.
        val events = manager.events().test()
        val pairing = manager.pairingEvents().test()

        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.EXTRA_STATE to BluetoothAdapter.STATE_OFF)
        bond(BluetoothDevice.BOND_BONDED)
        broadcast(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED, BluetoothAdapter.EXTRA_CONNECTION_STATE to BluetoothProfile.STATE_CONNECTED)
        // No event is expected from ACL_CONNECTED: the expected list goes from CONNECTED straight
        // to DISCONNECTED.
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED)
        broadcast(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED, BluetoothAdapter.EXTRA_CONNECTION_STATE to BluetoothProfile.STATE_DISCONNECTED)
        bond(BluetoothDevice.BOND_NONE)

        events.assertValues(Event(EventType.ON, null), Event(EventType.OFF, null), Event(EventType.PAIRED, device),
                Event(EventType.CONNECTED, device), Event(EventType.DISCONNECTED, device), Event(EventType.NOT_PAIRED, device))
        // pairingEvents() carries only the two bond changes, and none of the adapter or connection
        // changes.
        pairing.assertValues(Event(EventType.PAIRED, device), Event(EventType.NOT_PAIRED, device))

        // Two subscribers that each take one connection leave from inside its callback.
        val firsts = List(2) { manager.events().filter { it.type == EventType.CONNECTED }.take(1).test() }
        broadcast(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED, BluetoothAdapter.EXTRA_CONNECTION_STATE to BluetoothProfile.STATE_CONNECTED)
        firsts.forEach { it.assertValue(Event(EventType.CONNECTED, device)) }
    }

    @Test
    fun pairCompletesOnBondAndFailsOnCancel() {
        // Robolectric's shadow makes createBond() on this device report success.
        shadowOf(device).setCreatedBond(true)
        val paired = manager.pair(device.address).test()
        // The removal of an old bond and other devices' bonds do not end this pairing.
        val other = adapter.getRemoteDevice("00:11:22:DD:EE:FF")
        bond(BluetoothDevice.BOND_NONE)
        bond(BluetoothDevice.BOND_NONE, from = other)
        bond(BluetoothDevice.BOND_NONE, from = other)
        bond(BluetoothDevice.BOND_BONDING)
        bond(BluetoothDevice.BOND_BONDED)
        paired.assertComplete()

        val cancelled = manager.pair(device.address).test()
        // The user's cancel reaches the caller at once; the pairing is not asked for again.
        bond(BluetoothDevice.BOND_BONDING)
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED)
        // This BOND_NONE follows BOND_BONDING for the same device, which makes it a cancel. At the
        // start of the first pairing, BOND_NONE came before any BOND_BONDING and left the pairing
        // running.
        bond(BluetoothDevice.BOND_NONE)
        cancelled.assertError(BondingCancelledException::class.java)
    }
}
