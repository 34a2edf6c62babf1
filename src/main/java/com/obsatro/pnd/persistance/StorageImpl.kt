/*
 * Implements device, feature and notification storage over three DAOs, which by default come from
 * the database instance for the given context. Device reads reduce the stored device list to one
 * selected device and can join it with feature rows whose device id matches its MAC address.
 * Writes return Completables that run only when subscribed, and some chain DAO calls in a fixed
 * order with concatArray. Many calls subscribe on the IO scheduler, while the notification methods
 * return what the DAO gives unchanged.
 */
package com.obsatro.pnd.persistance

import android.content.Context
import android.util.Log

import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.mydrive.notifications.persistence.NotificationStorage
import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.DevicePairUpdate
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeature
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.persistance.dao.DeviceDao
import com.obsatro.pnd.persistance.dao.PndFeatureDao
import com.obsatro.pnd.persistance.dao.PndNotificationDao

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Each default DAO calls getInstance with the same context, and passing DAOs explicitly replaces
 * those lookups.
 */
class StorageImpl(
        private val context: Context,
        private val deviceDao: DeviceDao = NavigationDeviceDatabase.getInstance(context).deviceDao(),
        private val featureDao: PndFeatureDao = NavigationDeviceDatabase.getInstance(context).pndFeatureDao(),
        private val notificationDao: PndNotificationDao = NavigationDeviceDatabase.getInstance(context).notificationDao()) : DeviceStorage, NotificationStorage {

    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private val TAG = this::class.java.simpleName

    /**
     * reduce seeds with the first element, so with no valid selected device the first row is
     * returned, not an empty device; among several matches the last wins, e.g. [A unselected, B
     * selected, C selected] gives C. An error emits one empty device and ends the stream.
     */
    override fun getDevice(): Observable<NavigationDevice> =
        deviceDao.getDevices()
            .map { list -> if (list.isEmpty()) NavigationDevice.empty() else list.reduce { o, device -> if (device.isValid() && device.selected) device else o } }
            .distinctUntilChanged()
            .onErrorReturn { NavigationDevice.empty() }
            .subscribeOn(Schedulers.io())

    override fun getDevicesLight(): Observable<List<NavigationDevice>> {
        return deviceDao.getDevices()
            .subscribeOn(Schedulers.io())
    }

    /**
     * combineLatest re-runs the function whenever the device or the feature list emits. The
     * function clears and refills the device's own features list in place and returns that same
     * object.
     */
    override fun getCompleteDevice(): Observable<NavigationDevice>  =
        Observable.combineLatest(getDevice(),
            featureDao.getFeatures(),
            BiFunction<NavigationDevice, List<PndFeature>, NavigationDevice> { nd, features ->
                nd.features.run {
                    clear()
                    addAll(features.filter { it.deviceId == nd.macAddress })
                }
                nd
            })
        .subscribeOn(Schedulers.io())

    override fun insertDevice(device: NavigationDevice): Completable {
        Log.d(TAG, "insertDevice: $device")
        return deviceDao.insert(device).subscribeOn(Schedulers.io())
    }

    private fun insertDeviceIgnoreError(device: NavigationDevice): Completable {
        return deviceDao.insertIgnoreError(device).subscribeOn(Schedulers.io())
    }

    /**
     * concatArray starts clearing features only after all devices are deleted; an error there
     * skips it.
     */
    override fun clearDevices(): Completable {
        return Completable.concatArray(deviceDao.deleteAllDevices(),
            featureDao.clearFeatures())
            .subscribeOn(Schedulers.io())
    }

    override fun setDevicePaired(address: String, paired: Boolean): Completable =
        deviceDao.updateDevice(DevicePairUpdate(address, paired)).subscribeOn(Schedulers.io())

    /**
     * Runs in sequence: clear every selection, insert the device, then select it by MAC, so
     * afterwards this is the only device the DAO has marked selected unless a step fails and stops
     * the rest.
     */
    override fun setSelectedDevice(device: NavigationDevice): Completable {
        return Completable.concatArray(
        deviceDao.deselectDevices(),
        insertDeviceIgnoreError(device),
        deviceDao.selectDevice(device.macAddress)
        ).subscribeOn(Schedulers.io())

    }

    override fun clearDevice(macAddress: String): Completable {
        return deviceDao.deleteDevice(macAddress).subscribeOn(Schedulers.io())
    }

    //Notification DAO implementation
    override fun getNotifications(): Observable<List<NotificationGroup>> = notificationDao.getEnabledNotifications()

    /**
     * True when the DAO's list for this id has at least one entry.
     */
    override fun isEnabled(id: String): Observable<Boolean> =
            notificationDao.getEnabledNotificationsForId(id).map { it.isNotEmpty() }

    override fun isNotificationEnabled(id: String): Observable<Boolean> =
            notificationDao.isEnabled(id).map { it.isNotEmpty() }

    override fun getEnabledNotifications(): Observable<List<NotificationGroup>> =
            notificationDao.getEnabledNotifications()

    override fun insertNotification(notificationGroup: NotificationGroup): Completable =
            notificationDao.insert(notificationGroup)

    //PND Features implementation
    override fun setFeatureConnected(address: String, type: PndFeatureType): Completable {
        Log.d(TAG, "setFeatureConnected: $type")
        // Also makes the address the selected device before storing the feature. The feature id
        // joins address and type, e.g. "AA-GPS" for address AA and type GPS, so repeated calls for
        // one pair reuse the same id.
        return Completable.concatArray(
            deviceDao.deselectDevices(),
            deviceDao.selectDevice(address),
            featureDao.insert(PndFeature("$address-$type", address, type, ConnectionState.CONNECTED))
                .subscribeOn(Schedulers.io()
            )
        )
    }

    override fun setFeatureConnecting(address: String, type: PndFeatureType): Completable {
        Log.d(TAG, "setFeatureConnecting: $type")
        return featureDao.insert(PndFeature("$address-$type", address, type, ConnectionState.CONNECTING))
    }

    override fun setFeatureDisconnected(address: String, type: PndFeatureType, error: String?): Completable {
        Log.d(TAG, "setFeatureDisconnected: $type")
        return featureDao.insert(PndFeature("$address-$type", address, type, ConnectionState.DISCONNECTED, error))
    }

    override fun insertFeature(address: String, type: PndFeatureType): Completable {
        // Uses insertOrIgnore and starts the feature as DISCONNECTED.
        return featureDao.insertOrIgnore(PndFeature("$address-$type", address, type, ConnectionState.DISCONNECTED))
    }

    /**
     * Passes only the type and no address to the DAO.
     */
    override fun disconnectFeature(type: PndFeatureType): Completable {
        Log.d(TAG, "disconnectFeature: $type")
        return featureDao.disconnectFeature(type)
    }

    override fun disconnectFeatures(address: String): Completable {
        Log.d(TAG, "disconnectFeatures: $address")
        return featureDao.disconnectFeatures(address).subscribeOn(Schedulers.io())
    }

    override fun markPndInfoRead(macAddress: String): Completable = deviceDao.markInfoRead(macAddress)

    override fun getFeatures(): Observable<List<PndFeature>> = featureDao.getFeatures()
}
