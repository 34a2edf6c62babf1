/*
 * Starts and stops AppLinkService from the stored navigation device and the Bluetooth state, and
 * writes AppLink's connection progress back to storage as the DATA_SHARING feature state. The init
 * block combines the latest valid device with the latest Bluetooth event and starts the link only
 * when Bluetooth is ON and the device is paired and supports data sharing. startAppLink registers
 * mListener on the AppLink before starting it, and the listener's callbacks queue storage writes
 * on one single-thread scheduler. lastMacAddress and lastDevice are shared between the device
 * stream and those callbacks.
 */
package com.obsatro.pnd.datasharing

import android.content.Context
import android.content.Intent
import android.util.Log
import com.obsatro.mydrive.applink.AppLink
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.legacy.Nav4SetupManager
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.persistance.DeviceStorage
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AppLinkManager(
        private val context: Context,
        storage: DeviceStorage,
        private val appLink: AppLink,
        bluetoothManager: BluetoothManager,
        private val nav4SetupManager: Nav4SetupManager) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * One shared thread, so storage writes run one at a time in arrival order; blockingAwait holds
     * the next write until the current one finishes.
     */
    val executor: Scheduler = Schedulers.single()
    /**
     * Set from the device stream and from any non-null callback address, and used when a callback
     * passes null; until something sets it, callbacks write nothing.
     */
    private var lastMacAddress: String? = null
    private var lastDevice: NavigationDevice? = null
    private val mListener = object : AppLink.StateListener {

        override fun onConnecting(address: String?) {
            executor.scheduleDirect {
                address?.let { lastMacAddress = it }
                lastMacAddress?.run { storage.setFeatureConnecting(this, PndFeatureType.DATA_SHARING).blockingAwait() }
            }
        }

        override fun onConnected(address: String?) {
            executor.scheduleDirect {
                address?.let { lastMacAddress = it }
                lastMacAddress?.run { storage.setFeatureConnected(this, PndFeatureType.DATA_SHARING).blockingAwait() }
            }
        }

        override fun onDisconnected(address: String?) {
            executor.scheduleDirect {
                address?.let { lastMacAddress = it }
                lastMacAddress?.run { storage.setFeatureDisconnected(this, PndFeatureType.DATA_SHARING).blockingAwait() }
            }
        }

        override fun onError(t: Throwable) {
            executor.scheduleDirect {
                // An error carries no address, so it is recorded as a disconnect of the last known
                // device, with the error's localized message.
                lastMacAddress?.run { storage.setFeatureDisconnected(this, PndFeatureType.DATA_SHARING, t.localizedMessage).blockingAwait() }
            }
        }
    }

    /**
     * Declared before init, so it is already set when init logs with it.
     */
    private val TAG = "AppLinkManager"

    init {
        Log.d(TAG, "init: $nav4SetupManager")
        // combineLatest emits nothing until both streams have produced a value; on the device
        // side, only changes of the paired and data-sharing pair pass, and of several within one
        // second only the last reaches it.
        compositeDisposable.add(Observable.combineLatest(
                storage.getCompleteDevice()
                        .filter { it.isValid() }
                        .doOnNext {
                            // Recorded before deduplication and debouncing, so these hold the
                            // newest valid device even when it is filtered out below.
                            lastMacAddress = it.macAddress
                            lastDevice = it
                        }
                        .distinctUntilChanged { d: NavigationDevice -> Pair(d.paired, d.dataSharingSupported()) }
                        .debounce(1, TimeUnit.SECONDS)
                        .distinctUntilChanged(),
                bluetoothManager.bluetoothState().distinctUntilChanged(),
                BiFunction { t1: NavigationDevice, t2: BluetoothManager.Event -> Pair(t1, t2) }
        )
                .subscribe(
                        { event ->
                            if (event.second.type == BluetoothManager.EventType.ON
                                    && event.first.paired
                                    && event.first.dataSharingSupported()) {
                                // Uses lastDevice, which can be newer than the debounced
                                // event.first.
                                startAppLink(lastDevice!!)
                            } else {
                                // Any other combination, Bluetooth OFF included, stops the
                                // service, whose onDestroy then stops the AppLink.
                                stopAppLink()
                            }
                        },
                        {
                            Log.e(TAG, "init: ", it)
                        }
                )
        )
    }

    private fun stopAppLink() {
        context.stopService(Intent(context, AppLinkService::class.java))
    }

    private fun startAppLink(device: NavigationDevice) {
        Log.d(TAG, "startAppLink: starting service")
        // Set before starting so callbacks from startup reach storage.
        appLink.setStateListener(mListener)
        val intent = Intent(context, AppLinkService::class.java)
        intent.putExtra(AppLinkService.DEVICE_NAME, device.name)
        context.startService(intent)
        // The service's onStartCommand also calls startAppLink on the same AppLink.
        appLink.startAppLink()
    }

    fun terminate() {
        // Only ends the subscription; a running service and the AppLink listener stay in place.
        compositeDisposable.dispose()
    }
}
