/*
 * Wraps the platform Bluetooth adapter behind BluetoothManager and turns its system broadcasts
 * into listener callbacks and RxJava streams. One BroadcastReceiver, registered when the object is
 * built, sorts adapter, connection, bond and ACL intents and fans them out to three listener sets;
 * ACL changes travel through the bond set as pseudo states. The Completable and Observable methods
 * each add an anonymous listener on subscribe and remove it on dispose, so the receiver's
 * callbacks are what drive their results. Every set change and every notify pass takes the object
 * lock and then the set's own lock, in that order.
 */
package com.obsatro.pnd.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import com.obsatro.pnd.bluetooth.errors.AlreadyPairedException
import com.obsatro.pnd.bluetooth.errors.BondingCancelledException
import com.obsatro.pnd.bluetooth.errors.BondingFailedException
import com.obsatro.pnd.util.removeBond

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Built around the default adapter, which is null on hardware without Bluetooth; the
 * adapter-dependent methods below check for that and fall back to false, an empty set, an OFF
 * event or an error.
 */
internal class BluetoothManagerImpl(private val mContext: Context) : BluetoothManager {

    /**
     * Null when the device has no Bluetooth adapter; isBluetoothSupported reports exactly that.
     */
    private val bluetoothAdapter: BluetoothAdapter?
    private var mReceiverRegistered: Boolean = false
    /**
     * Gets adapter on, off and turning transitions. Sets backed by ConcurrentHashMap drop a
     * duplicate registration of the same listener and allow removal while a notify loop is walking
     * the set.
     */
    private val mStateListeners: MutableSet<BluetoothManager.StateListener> = Collections.newSetFromMap(ConcurrentHashMap<BluetoothManager.StateListener, Boolean>())
    /**
     * Touched only inside synchronized(mConnectionStateListeners). A listener disposed from inside
     * its callback is removed while the set is being iterated, so it is concurrent like the others.
     */
    private val mConnectionStateListeners: MutableSet<BluetoothManager.ConnectionStateListener> = Collections.newSetFromMap(ConcurrentHashMap<BluetoothManager.ConnectionStateListener, Boolean>())
    /**
     * Gets bond changes plus the ACL pseudo states, so any listener here has to handle both kinds
     * of callback.
     */
    private val mBondStateListeners: MutableSet<BluetoothManager.BondStateListener> = Collections.newSetFromMap(ConcurrentHashMap<BluetoothManager.BondStateListener, Boolean>())
    /**
     * Extras are read with -1 as a missing marker, and an intent whose state or device is absent
     * is dropped, so listeners never see -1 or a null device.
     */
    private val mBluetoothBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                val newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                if (newState != -1) {
                    notifyStateListeners(newState)
                }
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == intent.action) {
                val newState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)
                val device = intent
                        .getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (newState != -1 && device != null) {
                    notifyConnectionStateListeners(newState, device)
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == intent.action) {
                // The previous bond state is only logged; routing uses the new state alone.
                val prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)
                val newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                Log.d(TAG, "onReceive: new bond state: $newState, previous state: $prevState")
                val device = intent
                        .getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (newState != -1 && device != null) {
                    notifyBondStateListeners(newState, device)
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED == intent.action) {
                val device = intent
                        .getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    // ACL intents carry no state extra, so the pseudo state is what tells
                    // notifyBondStateListeners which callback to call.
                    notifyBondStateListeners(ACL_CONNECTED, device)
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == intent.action) {
                val device = intent
                        .getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    notifyBondStateListeners(ACL_DISCONNECTED, device)
                }
            }
        }
    }

    init {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Registering here means broadcasts reach the sets before anyone subscribes; while a set
        // is empty they are simply dropped.
        registerBroadcastReceiver()
    }

    override fun getBluetoothAdapter(): BluetoothAdapter? {
        return bluetoothAdapter
    }

    /**
     * The flag, read and written under the object lock, keeps the same receiver from being
     * registered twice.
     */
    @Synchronized private fun registerBroadcastReceiver() {
        if (!mReceiverRegistered) {
            Log.d(TAG, "Registering new broadcast receiver")
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            mContext.registerReceiver(mBluetoothBroadcastReceiver, filter)
            mReceiverRegistered = true
        }
    }

    /**
     * Checking the flag first matters because unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    @Synchronized private fun unregisterBroadcastReceiver() {
        if (mReceiverRegistered) {
            Log.d(TAG, "No more listeners, removing broadcast receiver")
            mContext.unregisterReceiver(mBluetoothBroadcastReceiver)
            mReceiverRegistered = false
        }
    }

    /**
     * Object lock first, then set lock, the same order the notify methods use, so registration and
     * notification cannot deadlock against each other.
     */
    @Synchronized private fun registerStateListener(newListener: BluetoothManager.StateListener) {
        synchronized(mStateListeners) {
            mStateListeners.add(newListener)
        }
    }

    @Synchronized private fun unregisterStateListener(listener: BluetoothManager.StateListener) {
        synchronized(mStateListeners) {
            mStateListeners.remove(listener)
        }
    }

    @Synchronized private fun registerConnectionStateListener(newListener: BluetoothManager.ConnectionStateListener) {
        synchronized(mConnectionStateListeners) {
            mConnectionStateListeners.add(newListener)
        }
    }

    @Synchronized private fun unregisterConnectionStateListener(listener: BluetoothManager.ConnectionStateListener) {
        synchronized(mConnectionStateListeners) {
            mConnectionStateListeners.remove(listener)
        }
    }

    @Synchronized private fun registerBondStateListener(newListener: BluetoothManager.BondStateListener) {
        synchronized(mBondStateListeners) {
            mBondStateListeners.add(newListener)
        }
    }

    @Synchronized private fun unregisterBondStateListener(listener: BluetoothManager.BondStateListener) {
        synchronized(mBondStateListeners) {
            mBondStateListeners.remove(listener)
        }
    }

    override fun isBluetoothSupported(): Boolean {
        return null != bluetoothAdapter
    }

    override fun isBluetoothEnabled(): Boolean {
        return null != bluetoothAdapter && bluetoothAdapter.isEnabled
    }

    /**
     * Returns true when the adapter exists and is off, even if callerActivity is null and no
     * activity is started; the user's answer comes back to that activity's onActivityResult under
     * requestCode. Returns false when there is no adapter or it is already on.
     */
    override fun enableBluetooth(callerActivity: Activity?, requestCode: Int): Boolean {
        if (null != bluetoothAdapter && !bluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            callerActivity?.startActivityForResult(enableBtIntent, requestCode)
            return true
        }

        return false
    }

    override fun disableBluetooth() {
    }

    /**
     * Scans the bonded set for an exact string match of the address; a null adapter or an address
     * rejected by checkBluetoothAddress gives false without scanning.
     */
    override fun isPairedWith(macAddress: String): Boolean {
        var result = false
        if (null != getBluetoothAdapter() && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            val bondedDevices = getBluetoothAdapter()!!.bondedDevices
            if (null != bondedDevices) {
                for (device in bondedDevices) {
                    if (device.address == macAddress) {
                        result = true
                        break
                    }
                }
            }
        }

        return result
    }

    /**
     * Succeeds when the device ends up unpaired: immediately if it was never paired or removeBond
     * reports success, or on a NONE bond broadcast; address and adapter problems end in a plain
     * Throwable.
     */
    override fun removePairedDevice(macAddress: String): Completable {
        Log.d(TAG, "removePairedDevice: $macAddress")
        return Completable.create { emitter ->
            val bondStateListener = object : BluetoothManager.BondStateListener {
                override fun onBonding(device: BluetoothDevice) {}
                override fun onACLConnected(device: BluetoothDevice) {}
                override fun onACLDisconnected(device: BluetoothDevice) {}
                override fun onBonded(device: BluetoothDevice) {}
                override fun onNotBonded(device: BluetoothDevice) {
                    emitter.onComplete()
                }
            }
            // The listener is added before the bond is touched; any terminal call disposes the
            // emitter, which runs the runnable and takes the listener out of the set again.
            registerBondStateListener(bondStateListener)
            emitter.setDisposable(Disposables.fromRunnable { unregisterBondStateListener(bondStateListener) })

            if (null != getBluetoothAdapter() && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                val selectedDevice = getBluetoothAdapter()!!.getRemoteDevice(macAddress)
                if (null != selectedDevice) {
                    // Not being paired counts as success, so removing the same device twice
                    // completes both times.
                    if (isPairedWith(macAddress)) {
                        // The Boolean from removeBond alone picks error or completion; the call
                        // does not wait for the broadcast when it returns true.
                        if (!selectedDevice.removeBond())
                            emitter.onError(Throwable("Removing bond has been failed."))
                        else
                            emitter.onComplete()
                    } else {
                        emitter.onComplete()
                    }
                } else {
                    emitter.onError(Throwable("No device associated with provided mac address."))
                }
            } else {
                emitter.onError(Throwable("Malformed mac address."))
            }
        }
    }

    /**
     * Subscribing drops any old bond, starts a new one, completes on this address's BONDED
     * broadcast, and fails on a NONE broadcast that comes after bonding began.
     */
    override fun pair(macAddress: String): Completable {
        // Only a failed bond is tried again, twice; a cancel or a refused removal is the user's
        // answer.
        return Completable.create { emitter ->


            val bondStateListener = object : BluetoothManager.BondStateListener {
                // Whether the link to the device came up during this bonding attempt; it is what
                // tells a user cancel from a failure.
                private var mACLConnected = false
                // Broadcasts for other devices are ignored, and so is a NONE before this device's
                // bonding starts: that is the removal of its old bond.
                private var mBonding = false
                // A BONDING broadcast starts a fresh attempt, so the link flag from any earlier
                // attempt is cleared.
                override fun onBonding(device: BluetoothDevice) {
                    Log.d(TAG, "Bonding with " + device.address)
                    if (device.address != macAddress) return
                    mACLConnected = false
                    mBonding = true
                }

                override fun onNotBonded(device: BluetoothDevice) {
                    Log.d(TAG, "Not Bonded with " + device.address)
                    // Example: BONDING, then ACL_CONNECTED, then NONE gives
                    // BondingCancelledException, which the retry predicate lets through; BONDING
                    // then NONE with no link gives BondingFailedException and a new attempt.
                    if (device.address != macAddress || !mBonding) return
                    if (mACLConnected) {
                        emitter.onError(BondingCancelledException(device))
                    } else {
                        emitter.onError(BondingFailedException(device))
                    }
                }

                override fun onACLConnected(device: BluetoothDevice) {
                    if (device.address == macAddress) mACLConnected = true
                }

                override fun onACLDisconnected(device: BluetoothDevice) {
                    if (device.address == macAddress) mACLConnected = false
                }

                // Completion needs only the address, not mBonding, so a BONDED for this device
                // completes however the bond was reached.
                override fun onBonded(device: BluetoothDevice) {
                    Log.d(TAG, "Bonded with " + device.address)
                    if (device.address == macAddress) emitter.onComplete()
                }
            }
            // Added before createBond so that no broadcast from the new bond can arrive while
            // nobody is listening.
            registerBondStateListener(bondStateListener)
            // Runs at every end of an attempt, retried ones included, so each attempt's listener
            // is gone before the next one registers its own, and discovery is cancelled each time.
            emitter.setDisposable(Disposables.fromRunnable {
                unregisterBondStateListener(bondStateListener)
                cancelDiscovery()
            })

            if (BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                val selectedDevice = bluetoothAdapter?.getRemoteDevice(macAddress)
                if (null != selectedDevice) {

                    if (isPairedWith(macAddress)) {
                        // A bond that cannot be removed ends the call with AlreadyPairedException,
                        // which the retry predicate does not repeat.
                        if (!selectedDevice.removeBond()) {
                            emitter.onError(AlreadyPairedException(selectedDevice))
                            emitter.onComplete()
                            return@create
                        }
                    }

                    // createBond is public API from KitKat (API 19); older versions reach the same
                    // method by reflection, and any exception from that lookup or call goes to the
                    // emitter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (!selectedDevice.createBond()) {
                            // A false return means bonding did not start; BondingFailedException
                            // makes retry(2) subscribe again, so one pair call makes at most three
                            // attempts.
                            emitter.onError(BondingFailedException(selectedDevice))
                            emitter.onComplete()
                        }
                    } else {
                        try {
                            val m = selectedDevice.javaClass.getMethod("createBond")
                            m.invoke(selectedDevice)
                        } catch (e: Exception) {
                            Log.e(TAG, "Error starting pairing process")
                            emitter.onError(e)
                            emitter.onComplete()
                        }
                    }
                } else {
                    // Plain Throwable errors like this one are not retried.
                    emitter.onError(Throwable("No device associated with provided mac address. $macAddress"))
                    emitter.onComplete()
                }
            } else {
                emitter.onError(Throwable("Malformed mac address: $macAddress"))
                emitter.onComplete()

            }
        }.retry(2) { it is BondingFailedException }
    }

    /**
     * Each subscription registers one listener in all three sets, hears bond, connection and
     * adapter changes, and first emits the current ON or OFF so a subscriber needs no separate
     * query.
     */
    override fun events(): Observable<BluetoothManager.Event> {
        return Observable.create { emitter ->
            val btStateListener = object : BluetoothManager.BTStateListener {
                override fun onBonded(device: BluetoothDevice) {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.PAIRED, device))
                }

                override fun onNotBonded(device: BluetoothDevice) {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.NOT_PAIRED, device))
                }

                override fun onDisconnected(device: BluetoothDevice) {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.DISCONNECTED, device))
                }

                override fun onConnected(device: BluetoothDevice) {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.CONNECTED, device))
                }

                override fun onBluetoothOff() {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.OFF, null))
                }

                override fun onBluetoothOn() {
                    emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.ON, null))
                }
            }
            registerBondStateListener(btStateListener)
            registerConnectionStateListener(btStateListener)
            registerStateListener(btStateListener)

            // Registration comes before this snapshot, so a change landing in between is still
            // delivered. A missing adapter reports OFF.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.ON, null))
            } else {
                emitter.onNext(BluetoothManager.Event(BluetoothManager.EventType.OFF, null))
            }

            // Disposing removes the listener from all three sets; every subscription owns its own
            // listener, so disposing one leaves others running.
            emitter.setDisposable(Disposables.fromRunnable {
                unregisterBondStateListener(btStateListener)
                unregisterConnectionStateListener(btStateListener)
                unregisterStateListener(btStateListener)
            })
        }
    }

    override fun pairingEvents(): Observable<BluetoothManager.Event> {
        // Each call subscribes a fresh events(); the filter drops its initial ON/OFF, so only
        // later bond changes pass.
        return events().filter { it.type == BluetoothManager.EventType.PAIRED || it.type == BluetoothManager.EventType.NOT_PAIRED }
    }

    override fun bluetoothState(): Observable<BluetoothManager.Event> {
        // The filter keeps the initial snapshot, so a subscriber gets the current adapter state
        // first and then each later switch.
        return events().filter { it.type == BluetoothManager.EventType.ON || it.type == BluetoothManager.EventType.OFF }
    }

    override fun startDiscovery(): Boolean {
        // False without an adapter; otherwise the adapter's own answer on whether discovery
        // started.
        return bluetoothAdapter?.startDiscovery() ?: false
    }

    override fun cancelDiscovery(): Boolean {
        return bluetoothAdapter?.cancelDiscovery() ?: false
    }

    /**
     * Matches by address against the bonded set rather than asking the device object for its bond
     * state; no adapter means an empty set and false.
     */
    override fun isBonded(device: BluetoothDevice): Boolean {
        val bondedDevices = bluetoothAdapter?.bondedDevices ?: emptySet()
        val persistentDevice = bondedDevices.find({ bondedDevice -> bondedDevice.address == device.address })
        return persistentDevice != null
    }

    override fun isBonded(address: String): Boolean {
        val bondedDevices = bluetoothAdapter?.bondedDevices ?: emptySet()
        val persistentDevice = bondedDevices.find({ bondedDevice -> bondedDevice.address == address })
        return persistentDevice != null
    }

    override fun getBondedDevices(): Set<BluetoothDevice> {
        return bluetoothAdapter?.bondedDevices ?: emptySet()
    }

    /**
     * Maps the four adapter states to callbacks; the receiver has already dropped -1 and any other
     * value is only logged. Listeners run on the receiver's thread while both locks are held, so a
     * slow callback blocks registration.
     */
    @Synchronized private fun notifyStateListeners(newState: Int) {
        synchronized(mStateListeners) {
            when (newState) {
                BluetoothAdapter.STATE_ON -> {
                    for (bluetoothStateListener in mStateListeners) {
                        bluetoothStateListener.onBluetoothOn()
                    }
                }
                BluetoothAdapter.STATE_OFF -> {
                    for (bluetoothStateListener in mStateListeners) {
                        bluetoothStateListener.onBluetoothOff()
                    }
                }
                BluetoothAdapter.STATE_TURNING_ON -> {
                    for (bluetoothStateListener in mStateListeners) {
                        bluetoothStateListener.onBluetoothTurningOn()
                    }
                }
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    for (bluetoothStateListener in mStateListeners) {
                        bluetoothStateListener.onBluetoothTurningOff()
                    }
                }
                else -> Log.d(TAG, "Unknown state $newState")
            }
        }
    }

    /**
     * Uses the adapter's connection constants, the values the receiver reads from
     * EXTRA_CONNECTION_STATE; other values are logged and dropped.
     */
    @Synchronized private fun notifyConnectionStateListeners(newState: Int, device: BluetoothDevice) {
        synchronized(mConnectionStateListeners) {
            when (newState) {
                BluetoothAdapter.STATE_CONNECTED -> {
                    for (bluetoothStateListener in mConnectionStateListeners) {
                        bluetoothStateListener.onConnected(device)
                    }
                }
                BluetoothAdapter.STATE_CONNECTING -> {
                    for (bluetoothStateListener in mConnectionStateListeners) {
                        bluetoothStateListener.onConnecting(device)
                    }
                }
                BluetoothAdapter.STATE_DISCONNECTED -> {
                    for (bluetoothStateListener in mConnectionStateListeners) {
                        bluetoothStateListener.onDisconnected(device)
                    }
                }
                BluetoothAdapter.STATE_DISCONNECTING -> {
                    for (bluetoothStateListener in mConnectionStateListeners) {
                        bluetoothStateListener.onDisconnecting(device)
                    }
                }
                else -> Log.d(TAG, "Unknown connection state " + newState)
            }
        }
    }

    /**
     * A callback that ends a Completable unregisters itself on this same thread; JVM monitors are
     * reentrant, so that inner unregister does not deadlock, and the concurrent set tolerates the
     * removal mid-loop.
     */
    @Synchronized private fun notifyBondStateListeners(newState: Int, device: BluetoothDevice) {
        synchronized(mBondStateListeners) {
            when (newState) {
                BluetoothDevice.BOND_BONDED -> {
                    for (bondedStateListener in mBondStateListeners) {
                        bondedStateListener.onBonded(device)
                    }
                }
                BluetoothDevice.BOND_BONDING -> {
                    for (bondedStateListener in mBondStateListeners) {
                        bondedStateListener.onBonding(device)
                    }
                }
                BluetoothDevice.BOND_NONE -> {
                    for (bondedStateListener in mBondStateListeners) {
                        bondedStateListener.onNotBonded(device)
                    }
                }
                ACL_CONNECTED -> {
                    for (bondedStateListener in mBondStateListeners) {
                        bondedStateListener.onACLConnected(device)
                    }
                }
                ACL_DISCONNECTED -> {
                    for (bondedStateListener in mBondStateListeners) {
                        bondedStateListener.onACLDisconnected(device)
                    }
                }
                else -> Log.d(TAG, "Unknown bond state " + newState)
            }
        }
    }


    companion object {
        private val TAG = BluetoothManagerImpl::class.java.simpleName
        // Pseudo bond states used to route ACL connection changes through the bond state listeners
        private const val ACL_CONNECTED = 1
        /**
         * The platform bond states are 10 to 12, so 1 and 2 never collide with them in the when of
         * notifyBondStateListeners.
         */
        private const val ACL_DISCONNECTED = 2
    }
}
