/*
 * Simulates a Bluetooth manager for code that depends on BluetoothManager, keeping the enabled
 * state and the paired addresses in memory instead of driving the radio. Enabling or disabling
 * flips a flag and calls every registered StateListener, and events() turns those calls into ON
 * and OFF events by registering one listener per subscriber. startPairing builds a BluetoothDevice
 * from a parcel and replays a bonding sequence to the bond listeners, recording successful
 * addresses in the set that isPairedWith and isBonded read. Discovery, bonded-device listing and
 * the Completable pairing calls return fixed results without touching that state.
 */
package com.obsatro.pnd.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.util.Log
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

class MockBluetoothManagerImpl : BluetoothManager {

    override fun getBluetoothAdapter(): BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /**
     * Filled by events() subscriptions; enableBluetooth and disableBluetooth call every listener
     * in it.
     */
    private val mStateListeners = HashSet<BluetoothManager.StateListener>()
    private val mConnectionStateListeners = HashSet<BluetoothManager.ConnectionStateListener>()
    private val mBondStateListeners = HashSet<BluetoothManager.BondStateListener>()
    /**
     * Starts with one entry; startPairing adds to it, and clearPairedDevices empties it, seeded
     * entry included.
     */
    private val mPairedDevices = hashSetOf("macAddress")

    private var mBTEnabled: Boolean = false

    override fun isBluetoothEnabled(): Boolean {
        // True when the flag is set, when the device has no default adapter, or when the real
        // adapter is on, so with no adapter it reports enabled even after disableBluetooth.
        return mBTEnabled || BluetoothAdapter.getDefaultAdapter() == null || BluetoothAdapter.getDefaultAdapter().isEnabled
    }

    /**
     * Ignores both arguments and shows no system prompt; each listener gets turning-on then on,
     * which events() subscribers see as one ON event, and the result is always true.
     */
    override fun enableBluetooth(callerActivity: Activity?, requestCode: Int): Boolean {
        this.mBTEnabled = true

        for (listener in mStateListeners) {
            listener.onBluetoothTurningOn()
            listener.onBluetoothOn()
        }
        return true
    }

    /**
     * Each listener gets turning-off then off, so events() subscribers receive OFF.
     */
    override fun disableBluetooth() {
        this.mBTEnabled = false

        for (listener in mStateListeners) {
            listener.onBluetoothTurningOff()
            listener.onBluetoothOff()
        }
    }

    override fun isBluetoothSupported(): Boolean = false

    override fun isPairedWith(macAddress: String): Boolean {
        return mPairedDevices.contains(macAddress)
    }

    /**
     * Simulates pairing: addresses starting with "00" fail, addresses starting with "01"
     * end up not bonded, any other address gets bonded and remembered as paired.
     */
    fun startPairing(macAddress: String): Boolean {
        try {
            // The device is built before the prefix checks, so a parcel failure returns false for
            // any address.
            val device = createFakeDevice(macAddress)
            if (macAddress.startsWith("00")) {
                return false
            } else if (macAddress.startsWith("01")) {
                for (listener in mBondStateListeners) {
                    listener.onBonding(device)
                    listener.onACLConnected(device)
                    listener.onNotBonded(device)
                }
            } else {
                for (listener in mBondStateListeners) {
                    listener.onBonding(device)
                    listener.onACLConnected(device)
                    listener.onBonded(device)
                }
                // Added only after all listeners ran, so a listener calling isPairedWith from
                // onBonded still gets false.
                mPairedDevices.add(macAddress)
            }
            return true
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, "Failed to create fake BluetoothDevice. $e")
            return false
        } catch (e: NullPointerException) {
            Log.d(TAG, "Failed to create fake BluetoothDevice. $e")
            return false
        }
    }

    /**
     * Completes at once and leaves the paired set unchanged.
     */
    override fun removePairedDevice(macAddress: String): Completable {
        return Completable.complete()
    }

    override fun pair(macAddress: String): Completable {
        return Completable.complete()
    }

    override fun isBonded(device: BluetoothDevice): Boolean {
        return mPairedDevices.contains(device.address)
    }

    override fun isBonded(address: String): Boolean {
        return mPairedDevices.contains(address)
    }

    override fun startDiscovery(): Boolean {
        return false
    }

    override fun cancelDiscovery(): Boolean {
        return false
    }

    /**
     * Always empty, whatever the paired set holds.
     */
    override fun getBondedDevices(): Set<@JvmSuppressWildcards BluetoothDevice> {
        return setOf()
    }

    fun clearPairedDevices() {
        mPairedDevices.clear()
    }

    override fun events(): Observable<BluetoothManager.Event> {
        // Each subscriber gets its own listener, added to mStateListeners and removed when the
        // subscription is disposed.
        return Observable.create { emitter ->
            val listener = object : BluetoothManager.StateListener {
                override fun onBluetoothTurningOn() {}

                override fun onBluetoothOn() {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.ON, null))
                }

                override fun onBluetoothTurningOff() {}

                override fun onBluetoothOff() {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.OFF, null))
                }
            }

            mStateListeners.add(listener)
            emitter.setDisposable(Disposables.fromRunnable { mStateListeners.remove(listener) })
            // The current state is emitted right after registering, so a new subscriber learns it
            // without waiting for a change; with no default adapter this first event is ON.
            if (isBluetoothEnabled()) {
                emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.ON, null))
            } else {
                emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.OFF, null))
            }
        }
    }

    override fun pairingEvents(): Observable<BluetoothManager.Event> {
        return events().filter { it.type == BluetoothManager.EventType.PAIRED || it.type == BluetoothManager.EventType.NOT_PAIRED }
    }

    override fun bluetoothState(): Observable<BluetoothManager.Event> {
        return events().filter { it.type == BluetoothManager.EventType.OFF || it.type == BluetoothManager.EventType.ON }
    }

    companion object {
        private const val TAG = "MockBTManagerImpl"

        // Builds a BluetoothDevice from a parcel holding only the MAC address.
        private fun createFakeDevice(macAddress: String): BluetoothDevice {
            val p = Parcel.obtain()
            p.writeString(macAddress)
            // Rewinds so the creator reads the address just written rather than starting past it.
            p.setDataPosition(0)
            // The parcel goes back to the pool once the device exists.
            return BluetoothDevice.CREATOR.createFromParcel(p).also { p.recycle() }
        }
    }
}
