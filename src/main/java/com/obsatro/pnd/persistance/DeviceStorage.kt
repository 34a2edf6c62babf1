/*
 * Reactive storage contract for navigation devices and their per-feature connection rows: every
 * write returns a Completable and every read returns an Observable. Feature updates are addressed
 * by a device address together with a PndFeatureType.
 */
package com.obsatro.pnd.persistance

import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeature
import com.obsatro.pnd.model.PndFeatureType

import io.reactivex.Completable
import io.reactivex.Observable

interface DeviceStorage {
    fun insertDevice(device: NavigationDevice) : Completable
    fun setDevicePaired(address: String, paired: Boolean): Completable
    fun setSelectedDevice(device: NavigationDevice) : Completable
    fun insertFeature(address: String, type: PndFeatureType): Completable
    fun setFeatureConnected(address: String, type: PndFeatureType): Completable
    fun setFeatureConnecting(address: String, type: PndFeatureType): Completable
    /**
     * The error text defaults to null, so a plain disconnect stores no message.
     */
    fun setFeatureDisconnected(address: String, type: PndFeatureType, error: String? = null): Completable
    fun clearDevices(): Completable
    fun clearDevice(macAddress: String): Completable
    fun getDevice(): Observable<NavigationDevice>
    fun getDevicesLight(): Observable<List<NavigationDevice>>
    fun getFeatures(): Observable<List<PndFeature>>
    /**
     * Stream of the full device record, as opposed to the lighter list from getDevicesLight.
     */
    fun getCompleteDevice(): Observable<NavigationDevice>
    fun markPndInfoRead(macAddress: String): Completable
    fun disconnectFeature(type: PndFeatureType): Completable
    fun disconnectFeatures(address: String): Completable
}
