/*
 * Room database for navigation devices, their notification group mappings, notifications, features
 * and notification groups, with Converters supplying the column types. One instance is built
 * lazily with double-checked locking on the companion. The companion also has helpers that seed or
 * wipe a test device on the computation scheduler.
 */
package com.obsatro.pnd.persistance

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeature
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.model.PndNotification
import com.obsatro.pnd.persistance.dao.DeviceDao
import com.obsatro.pnd.persistance.dao.PndFeatureDao
import com.obsatro.pnd.persistance.dao.PndNotificationDao

import io.reactivex.schedulers.Schedulers

import java.util.UUID

@Database(
    entities = [
        NavigationDevice::class,
        NavigationDevice.NotificationGroupMapping::class,
        PndNotification::class,
        PndFeature::class,
        NotificationGroup::class],
    version = 1
)
@TypeConverters(Converters::class)
abstract class NavigationDeviceDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
    abstract fun notificationDao(): PndNotificationDao
    abstract fun pndFeatureDao(): PndFeatureDao

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: NavigationDeviceDatabase? = null

        /**
         * The first null check avoids locking once the database exists. The second, inside
         * synchronized, stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): NavigationDeviceDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * Built on the application context, so the singleton holds no Activity.
         * allowMainThreadQueries lets DAO calls run on the main thread, and a schema downgrade
         * drops and recreates the tables instead of failing.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                NavigationDeviceDatabase::class.java, "pnd-controller-cache.db"
            ).allowMainThreadQueries().fallbackToDestructiveMigrationOnDowngrade()
                .build()

        /**
         * Runs off the caller's thread and blocks the worker on each insert in turn, so the device
         * row exists before its four feature rows. Each feature id is the device address plus '-'
         * and the type's string form.
         */
        fun addTestDevice(context: Context) {
            Schedulers.computation().scheduleDirect {
                val dao = getInstance(context).deviceDao()
                val featureDao = getInstance(context).pndFeatureDao()

                val uuid = UUID.randomUUID().toString()
                dao.insert(
                    NavigationDevice("macAddress:" + "testdevice", uuid, "testdevice",
                        NavigationDevice.Type.NORMAL,
                        true, true, true
                    )).blockingAwait()

                featureDao.insert(PndFeature("macAddress:" + "testdevice" + "-${PndFeatureType.PND_INFO.toString()}", "macAddress:" + "testdevice", PndFeatureType.PND_INFO, ConnectionState.DISCONNECTED))
                    .blockingAwait()

                featureDao.insert(PndFeature("macAddress:" + "testdevice"  + "-${PndFeatureType.VOICE.toString()}", "macAddress:" + "testdevice", PndFeatureType.VOICE, ConnectionState.DISCONNECTED))
                    .blockingAwait()

                featureDao.insert(PndFeature("macAddress:" + "testdevice" + "-${PndFeatureType.DATA_SHARING.toString()}", "macAddress:" + "testdevice", PndFeatureType.DATA_SHARING, ConnectionState.DISCONNECTED))
                    .blockingAwait()

                featureDao.insert(PndFeature("macAddress:" + "testdevice" + "-${PndFeatureType.NOTIFICATIONS.toString()}", "macAddress:" + "testdevice", PndFeatureType.NOTIFICATIONS, ConnectionState.DISCONNECTED))
                    .blockingAwait()

                val notificationDao = getInstance(context.applicationContext).notificationDao()

                // Existing notification groups are deleted first, so repeated calls leave only the
                // three groups inserted below.
                notificationDao.deleteNotificationGroups().blockingAwait()

                notificationDao.insert(
                    NotificationGroup("com.whatsapp", "com.whatsapp", true)
                ).blockingAwait()

                notificationDao.insert(
                    NotificationGroup("SMS", "SMS", true)
                ).blockingAwait()

                notificationDao.insert(
                    NotificationGroup("PHONE", "PHONE", true)
                ).blockingAwait()


            }
        }

        /**
         * Deletes all devices and then all features on the computation scheduler, waiting for each
         * delete to finish before the next.
         */
        fun clearTestDevices(context: Context) {
            Schedulers.computation().scheduleDirect {
                val dao = getInstance(context).deviceDao()
                val featureDao = getInstance(context).pndFeatureDao()
                dao.deleteAllDevices().blockingAwait()
                featureDao.clearFeatures().blockingAwait()
            }
        }
    }
}
