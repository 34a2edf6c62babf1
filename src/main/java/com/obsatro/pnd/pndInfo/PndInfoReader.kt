/*
 * Reads capability information from a paired navigation device over Bluetooth and stores it in
 * DeviceStorage. At construction a background check recovers bonded devices into storage and
 * re-pairs or marks stored devices as paired. A second subscription waits for a stored, paired
 * NORMAL device without read info while Bluetooth is on, then reads its info or, after repeated
 * failures, enables all features. readPndInfo opens an RFCOMM socket, parses the TLV stream
 * through PNDInfoEventHandler and persists the device and its features. A fail counter shared
 * between readPndInfo and shouldRetry sets how long each retry waits.
 */
package com.obsatro.pnd.pndInfo

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Looper
import android.util.Log
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.persistance.DeviceStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID

class PndInfoReader(private val storage: DeviceStorage, private val bluetoothManager: BluetoothManager) {

    /**
     * Counts readPndInfo failures since the last success; readPndInfo resets it to zero on success
     * and increments it on any exception.
     */
    private var failCounter = 0
    /**
     * Holds both init subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Runs once per instance on the computation scheduler; a disabled adapter ends it with an
        // error that is only logged.
        compositeDisposable.add(runChecks()
                .subscribe({
                    Log.d("PndInfoReader", "init: checks finished")
                }, { throwable ->
                    Log.e("PndInfoReader", "init: Reading device info failed ${throwable.localizedMessage}")
                }))

        // combineLatest re-emits whenever either the stored device or the Bluetooth state changes,
        // so one device can be checked again on each new ON event.
        compositeDisposable.add(Observable.combineLatest(
                storage.getCompleteDevice()
                        .filter { device -> device.paired && device.type === NavigationDevice.Type.NORMAL }
                , bluetoothManager.bluetoothState().distinctUntilChanged()
                , BiFunction<NavigationDevice, BluetoothManager.Event, Pair<NavigationDevice, BluetoothManager.Event>> { first, second -> Pair(first, second) })
                .filter { pair -> pair.second.type ==  BluetoothManager.EventType.ON && pair.first.paired }
                .observeOn(Schedulers.io())

                .subscribe({ pair ->

                    if (!pair.first.infoRead) {

                        // Short-circuits, so shouldRetry's sleep happens only when the device does
                        // not advertise the PND info UUID.
                        if (containsPndInfoUuid(pair.first.macAddress) || shouldRetry()) {
                            readPndInfo(pair.first.macAddress, "PndInfoReader init")
                        } else {

                            // Reached once failCounter is at least MAX_RETRIES; the device is
                            // marked as read so later emissions skip it.
                            Log.d("PndInfoReader", "pndInfoInit: retries failed, enabling all features ")

                            // retries failed, now let's enable
                            storage.markPndInfoRead(pair.first.macAddress).blockingAwait()
                            // Each insert blocks until stored; VOICE, DATA_SHARING and
                            // NOTIFICATIONS are all enabled.
                            storage.insertFeature(pair.first.macAddress, PndFeatureType.VOICE).blockingAwait()
                            storage.insertFeature(pair.first.macAddress, PndFeatureType.DATA_SHARING).blockingAwait()
                            storage.insertFeature(pair.first.macAddress, PndFeatureType.NOTIFICATIONS).blockingAwait()

                        }
                    }
                },
                        { throwable -> Log.e("PndInfoReader", "init: ", throwable) }))
    }


    /**
     * Blocks the calling io thread for failCounter × 400 ms before deciding; with failCounter = 3
     * it sleeps 1200 ms and returns true, with 4 it sleeps 1600 ms and returns false.
     */
    private fun shouldRetry(): Boolean {

        Thread.sleep((failCounter * 400).toLong())

        return failCounter < MAX_RETRIES
    }

    private fun runChecks(): Completable {
        return checkPairedDevice().subscribeOn(Schedulers.computation())
    }

    /**
     * Emits onComplete after every stored device has been checked, or onError when Bluetooth is
     * off.
     */
    private fun checkPairedDevice(): Completable {

        return Completable.create { emitter ->

            Log.d("PndInfoReader", "checkPairedDevice: is running on UI thread = ${Looper.myLooper() == Looper.getMainLooper()}")

            if (!bluetoothManager.isBluetoothEnabled) {
                emitter.onError(Throwable("Bluetooth not enabled"))

            } else {

                // Runs before the stored devices are loaded, so devices it inserts are included in
                // the loop below.
                recoverBondedDevice()

                // Blocks for the first emission of the stored device list.
                val devicesFromDatabase = storage.getDevicesLight().blockingFirst()

                Log.d("PndInfoReader", "checkPairedDevice: ================================================================")
                devicesFromDatabase.forEach { device ->
                    Log.d("PndInfoReader", "checkPairedDevice: device $device")
                }
                Log.d("PndInfoReader", "checkPairedDevice: ================================================================")

                for (device in devicesFromDatabase) {

                    // Stored entries with malformed addresses are skipped silently.
                    if (BluetoothAdapter.checkBluetoothAddress(device.macAddress)) {

                        if (!bluetoothManager.isBonded(device.macAddress)) {

                            Log.d("PndInfoReader", "checkPairedDevice: trying to pair a saved device")

                            // Blocks until pairing finishes; a non-null result counts as failure
                            // and is only logged, and the loop moves on.
                            val error = bluetoothManager.pair(device.macAddress).blockingGet()
                            if (error != null) {
                                Log.d("PndInfoReader", "checkPairedDevice: failed pairing it")
                            }
                        } else {
                            // Already bonded devices are only marked paired in storage.
                            storage.setDevicePaired(device.macAddress, true).blockingAwait()
                        }
                    }
                }
                // Completes even if some pairings failed.
                emitter.onComplete()
            }
        }
                .subscribeOn(Schedulers.computation())
    }


    /**
     * Scans bonded devices whose name contains the fixed lowercase substring; a null name compares
     * false and is skipped.
     */
    private fun recoverBondedDevice() {

        val devices = bluetoothManager.bondedDevices.toList()

        if (!devices.isEmpty()) {

            for (index in devices.indices) {

                if (devices[index].name?.toLowerCase()?.contains("tomtom") == true) {

                    // A device advertising the data-connect UUID but not the PND info UUID is
                    // stored with the nav4 factory and only DATA_SHARING; all others are read over
                    // the socket.
                    if (containsDataConnectionUuid(devices[index]) && !containsPndInfoUuid(devices[index])) {

                        //device is most likely NAV4

                        storage.insertDevice(NavigationDevice.nav4(devices[index].address, devices[index].name)).blockingAwait()
                        storage.insertFeature(devices[index].address, PndFeatureType.DATA_SHARING).blockingAwait()

                    } else {
                        // It is possible to read the device and recover it

                        val device = readPndInfo(devices[index].address, "checkPairedDevice")

                        //if its a valid device and we are able to read the info from the device, add it to the list of devices
                        if (device != null && device.isValid()) {

                            // Set after readPndInfo already stored the device, then stored again
                            // as paired.
                            device.paired = true
                            storage.insertDevice(device).blockingAwait()
                        }
                    }
                }
            }
        }
    }


    /**
     * Opens an RFCOMM bluetooth socket to the given macAddress to correct UUID
     *
     * @param macAddress the Bluetooth MAC address of the peer
     * @param uuid       the UUID of the RFCOMM channel
     * @return The [BluetoothSocket] that has opened up to the peer
     */
    @Synchronized
    fun openBTSocket(macAddress: String, uuid: UUID): BluetoothSocket? {
        // Returns null for a malformed address or a device with no adapter.
        if (BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

            if (bluetoothAdapter != null) {
                // Discovery is cancelled because an ongoing scan slows RFCOMM connections.
                bluetoothAdapter.enable()
                bluetoothAdapter.cancelDiscovery()

                val device = bluetoothAdapter.getRemoteDevice(macAddress)
                Log.d(TAG, "openBTSocket: $macAddress - $uuid")
                // The socket is returned unconnected; the caller must connect and close it.
                return device.createRfcommSocketToServiceRecord(uuid)
            }
        }

        Log.d(TAG, "Could not open bluetooth socket to $macAddress -  $uuid")

        return null
    }

    /**
     * Read the device info from the PND
     *
     * @param macAddress MAC address of the PND
     */
    @Synchronized
    fun readPndInfo(macAddress: String, from : String): NavigationDevice? {

        // Synchronized with openBTSocket on this instance, so only one read runs at a time.
        Log.d(TAG, "readPndInfo: macAddress = $macAddress, from $from")

        logDevices(macAddress)
        var socket: BluetoothSocket? = null
        try {

            // Throws if there is no default adapter; the catch below treats that as a failure.
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery()

            socket = openBTSocket(macAddress, PndInfoReader.PNDINFO_UUID)

            // Blocks until connected or throws; a null socket from openBTSocket also ends in the
            // catch and counts as a failure.
            socket!!.connect()

            Log.d(TAG, "readPndInfo: bluetooth socket is connected = " + socket.isConnected)

            if (!socket.isConnected) {
                return null
            }

            val eventHandler = PNDInfoEventHandler(macAddress)

            Log.d(TAG, "readPndInfo: parsing from bluetooth socket")
            // Blocks reading the stream while the handler collects flags and strings from each
            // TLV.
            TLVParser.parse(socket.inputStream, eventHandler)


            //close the socket, no need for that anymore
            socket.close()

            // The getter stamps address, NORMAL type, infoRead = true and paired = false before
            // building.
            val device = eventHandler.navigationDevice

            // The exception is caught by this method's own catch, so it counts as a failure and
            // returns null.
            if (device == null) {
                throw IllegalStateException("PNDInfo reading failed, device null")
            } else {

                Log.d(TAG, "readDeviceInfo: =======================================")
                Log.d(TAG, "readDeviceInfo: device = " + device.name)
                Log.d(TAG, "readDeviceInfo: address = " + device.macAddress)
                Log.d(TAG, "readDeviceInfo: features = " + device.formatFeatures())
                Log.d(TAG, "readDeviceInfo: =======================================")

                device.paired = true

                // Resets the backoff, so the next shouldRetry call sleeps 0 ms.
                failCounter = 0

                storage.insertDevice(device).blockingAwait()
                // Marks the PND_INFO feature as connected for this address, which the catch
                // reverses on failure.
                storage.setFeatureConnected(macAddress, PndFeatureType.PND_INFO).blockingAwait()

                // Each supported capability gets its own feature row; unsupported ones are not
                // removed.
                if (device.voiceSupported()) {
                    storage.insertFeature(device.macAddress, PndFeatureType.VOICE).blockingAwait()
                }

                if (device.dataSharingSupported()) {
                    storage.insertFeature(device.macAddress, PndFeatureType.DATA_SHARING).blockingAwait()
                }
                if (device.notificationsSupported()) {
                    storage.insertFeature(device.macAddress, PndFeatureType.NOTIFICATIONS).blockingAwait()
                }

                return device
            }


        } catch (e: Exception) {

            // Feeds shouldRetry; after four failures the init subscription stops retrying and
            // enables all features.
            failCounter++

            socket?.close()
            // Records the failure message against the PND_INFO feature for this address.
            storage.setFeatureDisconnected(macAddress, PndFeatureType.PND_INFO, e.localizedMessage).blockingAwait()
            Log.e(TAG, "readPndInfo: for address, from $from: $macAddress = ${e.localizedMessage}")
            return null

        } finally {
            socket?.close()
        }
    }

    /**
     * Only logs; reports for each bonded device whether it advertises the PND info UUID.
     */
    private fun logDevices(macAddress: String) {

        Log.d(TAG, "logDevices: ===========================================")
        Log.d(TAG, "logDevices: testing bonded devices for $macAddress")

        for (device in bluetoothManager.bondedDevices) {

            // uuids is null when the service list is not cached, giving false.
            val pndInfoUUID = device.uuids?.
                    firstOrNull { it.uuid?.compareTo(PndInfoReader.PNDINFO_UUID) == 0 }

            if (device.name?.toLowerCase(Locale.ROOT)?.contains("tomtom") == true) {
                Log.d(TAG, "logDevices: uuids for ${device.name}: ${device.uuids?.map { uuid -> uuid.uuid?.toString() }}")
            }

            Log.d(TAG, "logDevices: ${device.address} ${device.name} has info uuid = ${pndInfoUUID != null}")
        }
    }

    /**
     * True only if the cached service UUIDs include PNDINFO_UUID; a null list gives false.
     */
    private fun containsPndInfoUuid(device: BluetoothDevice): Boolean {

        return device.uuids?.firstOrNull {
            it.uuid == PndInfoReader.PNDINFO_UUID
        } != null
    }


    private fun containsDataConnectionUuid(bluetoothDevice: BluetoothDevice): Boolean {

        return bluetoothDevice.uuids?.firstOrNull {
            it.uuid == PndInfoReader.BT_DATA_CONNECT_UUID
        } != null
    }

    /**
     * Resolves the address through the manager's adapter; a malformed address or missing adapter
     * gives false.
     */
    private fun containsPndInfoUuid(address: String): Boolean {

        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return false
        }

        val device = bluetoothManager.bluetoothAdapter?.getRemoteDevice(address)

        return device != null && containsPndInfoUuid(device)
    }

    companion object {

        private const val TAG = "PndInfoReader"

        /**
         * The UUID of the PNDInfo service.
         */
        val PNDINFO_UUID: UUID = UUID.fromString("EF09F7BC-60C8-11E6-8B77-86F30CA893D3")

        /**
         * Its presence without PNDINFO_UUID marks a bonded device as the nav4 kind in
         * recoverBondedDevice.
         */
        val BT_DATA_CONNECT_UUID: UUID = UUID.fromString("00001115-0000-1000-8000-00805F9B34FB")

        /**
         * shouldRetry allows reads while failCounter is 0 to 3.
         */
        private const val MAX_RETRIES = 4
    }
}
