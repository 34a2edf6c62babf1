/*
 * Keeps a saved navigation device in local storage in step with Bluetooth pairing, and exposes
 * notification and SMS permission checks. At construction it subscribes to Bluetooth pairing
 * events. PAIRED or CONNECTED events write paired=true when the device is bonded, and NOT_PAIRED
 * events write paired=false. The other methods read the stored device as streams, derive a
 * connection status from it, pair it, or clear stored devices after removing their Bluetooth
 * pairings. Blocking calls are made only inside streams subscribed on the io or computation
 * schedulers.
 */
package com.obsatro.pnd

import android.content.Context
import android.content.Intent
import android.util.Log

import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.mydrive.notifications.sms.SmsNotificationsManager
import com.obsatro.mydrive.notifications.utils.NotificationSettings
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.datasharing.AppLinkManager
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.notifications.NotificationServerManager
import com.obsatro.pnd.persistance.StorageImpl
import com.obsatro.pnd.pndInfo.PndInfoReader
import com.obsatro.pnd.voice.VoiceManager

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * It will cover the following:
 * 1. Permissions: notifications, SMS
 * 2. Bluetooth pairing
 * 3. Notification server state
 * 4. Syncing pairing / unpairing events with local storage
 *
 */
class PndController(
    private val context: Context,
    private val storage: StorageImpl,
    private val bluetoothManager: BluetoothManager,
    pndInfoReader: PndInfoReader,
    appLinkManager: AppLinkManager,
    private val notificationServerManager: NotificationServerManager,
    voiceManager: VoiceManager
) {

    /**
     * This intent is built once per controller from the notification listener settings action.
     */
    val notificationSettingsIntent: Intent = Intent(NotificationSettings.ACTION_NOTIFICATION_LISTENER_SETTINGS)

    /**
     * Holds the three subscriptions made in init.
     */
    private val compositeDisposable = CompositeDisposable()
    private val TAG = "PndController"

    init {
        Log.d(TAG, "init: initializing with $pndInfoReader, $appLinkManager, $voiceManager")
        compositeDisposable.add(bluetoothManager.pairingEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter {
                it.type == BluetoothManager.EventType.PAIRED
                        || it.type == BluetoothManager.EventType.CONNECTED
            }
            .doOnNext {
                // A null device throws here, and the exception reaches the error callback, which
                // ends this subscription.
                if (bluetoothManager.isBonded(it.device!!)) {
                    // blockingAwait finishes each storage write before the next event is handled,
                    // so the writes keep event order.
                    storage.setDevicePaired(it
                        .device!!.address, true).blockingAwait()
                }
            }
            .subscribe(
                {
                    Log.d(TAG, "onPaired: completed pairing")
                },
                { Log.e(TAG, "onPaired: ", it) }
            ))

        compositeDisposable.add(bluetoothManager.pairingEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter {
                // Unlike the paired path, no bond check is made here, so every NOT_PAIRED event
                // clears the stored flag.
                it.type == BluetoothManager.EventType.NOT_PAIRED
            }
            .doOnNext {
                // device is no longer bonded
                Log.d(TAG, "onNotBonded: ${it.device!!.name}")
                storage.setDevicePaired(it.device!!.address, false).blockingAwait()
            }
            .subscribe({
                Log.d(TAG, "onNotBonded: removed bond")
            },
                { Log.e(TAG, "onNotBonded: ", it) }))

        // No scheduler is set here, so this runs on whatever thread storage emits on. It logs only
        // when a changed device is valid.
        compositeDisposable.add(storage.getCompleteDevice()
            .distinctUntilChanged()
            .subscribe {
                if (it.isValid()) {
                    Log.d(TAG, "completeDevices: device $it")
                }
            })
    }

    fun getSavedDevice(): Observable<NavigationDevice> {
        // This emits the stored device again on each change, not just once.
        return storage.getCompleteDevice().subscribeOn(Schedulers.computation())
    }

    /**
     * Gets the current device. If no device exists, an empty device is returned
     */
    fun getSavedDeviceSingle(): Single<NavigationDevice> {
        // Only the first emission is taken. The empty default is used only if the storage stream
        // completes without emitting.
        return storage.getCompleteDevice().distinct()
            .first(NavigationDevice.empty())
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Pairs the saved device.
     *
     * If it is already paired with the phone, it is only marked as paired in storage
     */
    fun pair(): Completable {
        // An exception thrown inside create, for example from blockingGet, is delivered to the
        // subscriber as onError.
        return Completable.create({
            val device = getSavedDeviceSingle().blockingGet()
            // The storage write alone is made only when the device is flagged paired and is
            // already paired with the phone. The other two cases both call bluetoothManager.pair.
            if (device.paired) {
                if (bluetoothManager.isPairedWith(device.macAddress)) {
                    storage.setDevicePaired(device.macAddress, true).blockingAwait()
                } else {
                    // should try to pair into it
                    val e = bluetoothManager.pair(device.macAddress).blockingGet()
                    if (e != null) {
                        it.onError(e)
                        return@create
                    }
                }
            } else {
                // pair fresh
                val e = bluetoothManager.pair(device.macAddress).blockingGet()
                if (e != null) {
                    it.onError(e)
                    return@create
                }
            }
            // This is reached only when no pairing error was reported.
            it.onComplete()
        }).subscribeOn(Schedulers.computation())
    }

    /**
     * Useful to get all modifications to PND status
     */
    fun getStatus(): Observable<Status> {
        return getSavedDevice()
            .map {
                // All three conditions must hold. For example, a valid device that is paired but
                // not connected maps to DISCONNECTED.
                if (it.isValid() && it.paired && it.connected) {
                    Status.CONNECTED
                } else {
                    Status.DISCONNECTED
                }
            }.subscribeOn(Schedulers.computation())
    }

    /**
     * Stores the given device as the selected one
     */
    fun setSelectedDevice(device: NavigationDevice): Completable {
        // With a single source, concatArray just runs that source. doOnError logs the error and
        // still passes it downstream.
        return Completable.concatArray(
            storage.setSelectedDevice(device)
        ).doOnError {
            Log.e(TAG, "setSelectedDevice: ", it)
        }
    }

    fun getBTState(): Observable<BluetoothManager.Event> {
        return bluetoothManager.bluetoothState()
    }


    fun clearDevices(): Completable {
        // If the device stream completes empty, firstOrError fails. onErrorResumeNext then still
        // clears storage. A failure in the first clearDevices call also runs it a second time.
        Log.d(TAG, "clearDevices: called")
        // The stored devices are unpaired from Bluetooth, then storage is cleared. On an error,
        // clearing storage replaces the error.
        return storage.getDevicesLight().firstOrError().flatMapCompletable { devices ->
            Completable.merge(devices.map {
                // merge subscribes to all the removals at once. The first failure fails the whole
                // merge, which skips straight to the clearing fallback.
                bluetoothManager.removePairedDevice(it.macAddress)
            })
        }.andThen(
            storage.clearDevices()
        )
            .onErrorResumeNext { storage.clearDevices() }
    }

    fun needsNotificationsEnabled(): Boolean {
        // On Android versions that Support rejects, this is false whatever the notification
        // setting is.
        return Support.androidVersionSupportedForNotifications() && !NotificationSettings.areNotificationsEnabled(context)
    }

    fun needsSmsPermissionEnabled(): Boolean {
        // This is true only when the system has SMS capability and permissions are missing.
        return Support.isSmsCapabilityAvailableInSystem(context) && SmsNotificationsManager.areSmsPermissionsMissing(context)
    }

    fun getEnabledNotifications(): Observable<List<NotificationGroup>> {
        return storage.getEnabledNotifications()
    }

    /*
     * Checks if the notification server is running
     */
    fun isNotificationServerRunning(): Boolean {
        // This is a one-time synchronous check, unlike the Observable getters.
        return notificationServerManager.isRunning()
    }

    /**
     * Emits whether notifications are enabled
     */
    fun getNotificationsEnabled(): Observable<Boolean> {
        return notificationServerManager.getNotificationsEnabled()
    }

    /**
     * returns all devices with light schema
     */
    fun getDevices(): Observable<List<NavigationDevice>> {
        return storage.getDevicesLight()
    }

    /**
     * Removes the dummy NAV4 device
     */
    fun removeFakeNav4Device(): Completable {
        // Only the entry stored under this fixed address string is removed.
        return storage.clearDevice("dummy:mac:address:NAV4")
    }

    /**
     * Simple classification of connectivity to PND
     */
    enum class Status {
        /**
         * This is produced only when getStatus sees a valid device that is both paired and
         * connected.
         */
        CONNECTED,
        DISCONNECTED
    }
}
