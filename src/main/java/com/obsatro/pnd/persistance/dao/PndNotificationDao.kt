/*
 * Room access to NotificationGroup rows: the queries read only rows whose enabled column is 1,
 * insert replaces a row with the same key, and deleteNotificationGroups empties the table whatever
 * the flag.
 */
package com.obsatro.pnd.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obsatro.mydrive.notifications.model.NotificationGroup
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface PndNotificationDao {
    @Query("SELECT * FROM NotificationGroup WHERE enabled = 1")
    fun getEnabledNotifications(): Observable<List<NotificationGroup>>

    @Query("SELECT * FROM NotificationGroup WHERE appId = :id AND enabled = 1")
    fun getEnabledNotificationsForId(id: String): Observable<List<NotificationGroup>>

    /**
     * Same query as getEnabledNotificationsForId: an empty list means the app id is not enabled.
     */
    @Query("SELECT * FROM NotificationGroup WHERE appId = :id AND enabled = 1")
    fun isEnabled(id: String): Observable<List<NotificationGroup>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notificationGroup: NotificationGroup): Completable

    @Query("DELETE FROM NotificationGroup")
    fun deleteNotificationGroups(): Completable
}
