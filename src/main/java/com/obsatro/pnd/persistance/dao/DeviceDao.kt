/*
 * Room access to the NavigationDevice table: getDevices emits the list again whenever the table
 * changes, and each write is a Completable that runs when subscribed to.
 */
package com.obsatro.pnd.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obsatro.pnd.model.DevicePairUpdate
import com.obsatro.pnd.model.NavigationDevice
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface DeviceDao {
    @Query("SELECT * FROM NavigationDevice")
    fun getDevices(): Observable<List<NavigationDevice>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: NavigationDevice): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreError(device: NavigationDevice): Completable

    @Query("DELETE FROM NavigationDevice")
    fun deleteAllDevices(): Completable

    @Query("DELETE FROM NavigationDevice WHERE macAddress = :macAddress")
    fun deleteDevice(macAddress: String): Completable

    /**
     * Room matches the row by the key column the partial class carries, macAddress taken from
     * address, and sets only paired.
     */
    @Update(entity = NavigationDevice::class)
    fun updateDevice(update: DevicePairUpdate): Completable

    @Query("UPDATE NavigationDevice SET selected = 0")
    fun deselectDevices(): Completable

    /**
     * Sets the flag without clearing it on other rows; run deselectDevices first to leave a single
     * selected device.
     */
    @Query("UPDATE NavigationDevice SET selected = 1 WHERE macAddress = :macAddress")
    fun selectDevice(macAddress: String): Completable

    @Query("UPDATE NavigationDevice SET infoRead = 1 WHERE macAddress = :macAddress")
    fun markInfoRead(macAddress: String): Completable
}
