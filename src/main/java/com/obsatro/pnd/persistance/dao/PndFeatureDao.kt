/*
 * Room access to the PndFeature table: an Observable of every feature row that re-emits on change,
 * and inserts that either overwrite or keep an existing row. Completable updates reset state to
 * DISCONNECTED, either for one feature type or for one device.
 */
package com.obsatro.pnd.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsatro.pnd.model.PndFeature
import com.obsatro.pnd.model.PndFeatureType
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface PndFeatureDao {
    @Query("SELECT * FROM PndFeature")
    fun getFeatures(): Observable<List<PndFeature>>

    /** Overwrites the feature's row, and so its state. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(feature: PndFeature): Completable

    /** Adds the feature's row unless it stands already, keeping its state. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(feature: PndFeature): Completable

    @Query("DELETE FROM PndFeature")
    fun clearFeatures(): Completable

    /**
     * Matches every device's row of this type. The literal relies on the state column holding the
     * ConnectionState name.
     */
    @Query("UPDATE PndFeature SET state = 'DISCONNECTED' WHERE type = :type")
    fun disconnectFeature(type: PndFeatureType): Completable

    @Query("UPDATE PndFeature SET state = 'DISCONNECTED' WHERE deviceId = :address")
    fun disconnectFeatures(address: String): Completable
}
