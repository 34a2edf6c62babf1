/*
 * Watches the stored devices for the NAV4 entry with the fixed dummy address. When that entry
 * appears, it stores a DATA_SHARING feature for the address and starts two listeners. The
 * connection listener handles a connected DATA_SHARING feature whose device id matches no stored
 * device: it clears the stored NAV4 device, takes the name and address of the bonded Bluetooth
 * device with that id, and stores the device as selected. The pairing listener keeps the address
 * of the last PAIRED event. All subscriptions share one CompositeDisposable and run on the
 * computation scheduler.
 */
package com.obsatro.pnd.legacy

import android.bluetooth.BluetoothAdapter
import android.util.Log
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.persistance.DeviceStorage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class Nav4SetupManager constructor(
	val storage: DeviceStorage,
	val bluetoothManager: BluetoothManager) {
	private val TAG = "Nav4SetupManager"
	private val compositeDisposable = CompositeDisposable()
	/**
	 * Set on each PAIRED event; stays null if the event carries no device.
	 */
	private var lastPairedAddress: String? = null

	init {
		compositeDisposable.add(storage.getDevicesLight()
			.map { it.filter { it.type == NavigationDevice.Type.NAV4 && it.macAddress == "dummy:mac:address:NAV4"} }
			// Set up once each time the placeholder appears, not again on every list change.
			.distinctUntilChanged { old, new -> old.isEmpty() == new.isEmpty() }
			.subscribeOn(Schedulers.computation())
			.observeOn(Schedulers.computation())
			.subscribe({
				if (it.isNotEmpty()){
					// blockingAwait makes the insert finish before the listeners start, so the
					// feature is already stored when they subscribe.
					storage.insertFeature(it.first().macAddress, PndFeatureType.DATA_SHARING).blockingAwait()
					enablePairingListener()
					enableConnectionListener()
				}
			}, { Log.e(TAG, "init: ", it) }))
	}

	private fun enableConnectionListener(){
		compositeDisposable.add(storage.getFeatures()
			.subscribeOn(Schedulers.computation())
			.observeOn(Schedulers.computation())
			.map { it.filter { it.connected && it.type == PndFeatureType.DATA_SHARING } }
			.subscribe ({
				if (it.isNotEmpty()){
					val macAddress: String = it.first().deviceId
					val devices = storage.getDevicesLight().blockingFirst()
					// A connected address that already has a stored device is skipped.
					if (devices.find { it.macAddress == macAddress } == null) {
						val nav4 = devices.find { it.type == NavigationDevice.Type.NAV4 }
						if (nav4 != null) {
							storage.clearDevice(nav4.macAddress).blockingAwait()
							// If no bonded device has this address, nav4 keeps its old name and
							// address and is still stored as selected.
							BluetoothAdapter
								.getDefaultAdapter()
								.bondedDevices
								.find { it.address == macAddress }
								?.let {
									nav4.name = it.name
									nav4.macAddress = it.address
								}
							storage.setSelectedDevice(nav4).blockingAwait()
						}
					}
				}
			}, { Log.e(TAG, "enableConnectionListener: ", it) }))
	}

	private fun enablePairingListener(){
		compositeDisposable.add(bluetoothManager.pairingEvents()
			.subscribeOn(Schedulers.computation())
			.observeOn(Schedulers.computation())
			.filter { it.type == BluetoothManager.EventType.PAIRED }
			.subscribe ({
				lastPairedAddress = it.device?.address
			}, {}))
	}
}
