/*
 * Drives the device status screen from three RxJava subscriptions created in onBind and cleared in
 * onUnbind. The device list feeds the title. Bluetooth state combined with the saved device feeds
 * the overall status. The controller's BT state combined with the saved device feeds the
 * per-feature indicators. All callbacks run on the Android main thread, and each combineLatest
 * stream emits only after both of its sources have emitted at least once.
 */
package com.obsatro.mydrive.gui.activities.status

import android.util.Log

import com.obsatro.mydrive.commons.logging.Logger
import com.obsatro.mydrive.commons.models.ViewModel
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.model.PndFeatureType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class StatusViewModel(
    private val pndController: PndController,
    private val bluetoothManager: BluetoothManager
) : ViewModel<StatusViewModel.Callback>() {

    /**
     * Holds all subscriptions made in onBind; clear keeps it reusable for the next bind.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun onUnbind() {
        compositeDisposable.clear()
    }

    /**
     * Adds subscriptions without clearing, so binding twice without onUnbind delivers every update
     * twice.
     */
    override fun onBind(callback: Callback) {
        compositeDisposable.add(
            pndController.getDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // An empty list gives ("device", false). Otherwise the selected device's name
                    // is used, or the first device's name if none is selected, and the title is
                    // expandable when there is more than one device. For example, [A, B selected]
                    // gives ("B", true).
                    when {
                        it.isEmpty() -> Pair(
                            "device",
                            false
                        )
                        else -> {
                            val deviceName = it.firstOrNull { it.selected }?.name ?: it.first().name
                            Pair(deviceName, it.size > 1)
                        }
                    }
                }
                .distinctUntilChanged { old, new -> old.first == new.first && old.second == new.second }
                .subscribe({
                    val (deviceName, canSelect) = it
                    callback.setTitle(deviceName, canSelect)
                }) {
                    Log.e(
                        javaClass.simpleName,
                        "onBind: ", it
                    )
                }
        )
        // This stream has no subscribeOn, so its sources are subscribed on the thread that calls
        // onBind; it re-emits whenever either source emits.
        compositeDisposable.add(
            Observable.combineLatest(
                bluetoothManager.bluetoothState(),
                pndController.getSavedDevice(),
                BiFunction { first, second -> Pair(first, second) }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With bluetooth on, showSearching is always called first and then possibly
                    // overridden. A device that is connected but not valid gets no further call
                    // after it.
                    if (it.first.type == BluetoothManager.EventType.ON) {
                        Log.d("StatusViewModel", "onBind: BT is on")
                        val (_, pndDevice) = it
                        callback.showSearching()
                        if (!pndDevice.connected) {
                            Log.d("StatusViewModel", "onBind: is not valid")
                            callback.showGenericError()
                        } else {
                            Log.d("StatusViewModel", "onBind: is valid")
                            if (pndDevice.isValid()) {
                                // The notification prompt takes priority. Otherwise errors, if
                                // any, are shown and showConnected is called as well.
                                if (pndDevice.notificationsSupported() && pndController.needsNotificationsEnabled()) {
                                    Log.d("StatusViewModel", "onBind: needs notification")
                                    callback.showEnableNotifications()
                                } else {
                                    if (pndDevice.errors().isNotEmpty()) {
                                        Log.d("StatusViewModel", "onBind: errors")
                                        callback.showErrors(pndDevice.errors())
                                    }
                                    callback.showConnected()
                                }
                            }
                        }
                    } else {
                        Log.d("StatusViewModel", "onBind: enable bluetooth")
                        callback.showEnableBluetooth()
                    }
                }) {
                    Log.e("StatusViewModel", "onBind: ", it)
                }
        )

        // Each source is subscribed on the io scheduler and observed on the main thread, so the
        // pairing and the callbacks happen on the main thread.
        compositeDisposable.add(
            Observable.combineLatest(
                pndController.getBTState().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                pndController.getSavedDevice().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                BiFunction { btState, pndDevice ->
                    Pair(btState, pndDevice)
                }
            ).subscribe({
                val (bluetoothState, pndDevice) = it
                when (bluetoothState.type) {
                    // Only a valid and connected device reports each feature's real connection.
                    // Every other case reports false with the error of the first feature of that
                    // type, or null if the device has no such feature.
                    BluetoothManager.EventType.ON -> if (!pndDevice.isValid()) {
                        callback.showDataConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.DATA_SHARING }?.error)
                        callback.showVoiceConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.VOICE }?.error)
                        callback.showNotificationsConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.NOTIFICATIONS }?.error)
                    } else if (pndDevice.connected) {
                        callback.showDataConnected(pndDevice.isConnected(PndFeatureType.DATA_SHARING))
                        callback.showVoiceConnected(pndDevice.isConnected(PndFeatureType.VOICE))
                        callback.showNotificationsConnected(pndDevice.isConnected(PndFeatureType.NOTIFICATIONS))
                    } else {
                        callback.showDataConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.DATA_SHARING }?.error)
                        callback.showVoiceConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.VOICE }?.error)
                        callback.showNotificationsConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.NOTIFICATIONS }?.error)
                    }
                    else -> {
                        callback.showDataConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.DATA_SHARING }?.error)
                        callback.showVoiceConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.VOICE }?.error)
                        callback.showNotificationsConnected(false, pndDevice.features.firstOrNull { it.type == PndFeatureType.NOTIFICATIONS }?.error)
                    }
                }
            }, { e -> Logger.d(e, "StatusPresenter->onResume->pndNotificationStatusSubscription") })
        )
    }

    /**
     * Implemented by the status screen; every method is invoked on the main thread by the
     * subscriptions above.
     */
    interface Callback : ViewModel.Callback {
        /**
         * The default null error means no error text accompanies the state.
         */
        fun showNotificationsConnected(connected: Boolean, error: String? = null)
        fun showDataConnected(connected: Boolean, error: String? = null)
        fun showVoiceConnected(connected: Boolean, error: String? = null)
        fun showGenericError()
        /**
         * Shows a header with the device name
         *
         * @param title name of the device
         * @param expandable indicates whether more than one device is available
         */
        fun setTitle(title: String, expandable: Boolean)

        /**
         * Shows the errors reported by the device
         */
        fun showErrors(errors: List<String>)

        /**
         * Shows info saying that the device is connected
         */
        fun showConnected()

        /**
         * Shows a button that leads to notification settings
         */
        fun showEnableNotifications()

        /**
         * Shows that the device is being searched for
         */
        fun showSearching()

        /**
         * Shows info saying that bluetooth is disabled
         */
        fun showEnableBluetooth()
    }
}
