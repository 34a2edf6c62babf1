package com.obsatro.pnd

import android.content.Context
import androidx.room.Room
import com.obsatro.mydrive.applink.AppLink
import com.obsatro.mydrive.notifications.NotificationsManager
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.datasharing.AppLinkManager
import com.obsatro.pnd.legacy.Nav4SetupManager
import com.obsatro.pnd.notifications.NotificationServerManager
import com.obsatro.pnd.persistance.NavigationDeviceDatabase
import com.obsatro.pnd.persistance.StorageImpl
import com.obsatro.pnd.pndInfo.PndInfoReader
import com.obsatro.pnd.voice.BluetoothHeadsetListener
import com.obsatro.pnd.voice.VoiceManager

/** StorageImpl on a fresh in-memory Room database, so tests share no rows. */
fun testStorage(context: Context): StorageImpl {
    val database = Room.inMemoryDatabaseBuilder(context, NavigationDeviceDatabase::class.java).allowMainThreadQueries().build()
    return StorageImpl(context, database.deviceDao(), database.pndFeatureDao(), database.notificationDao())
}

/** The controller and the managers it takes, joined as the app's PND module joins them. */
fun testPndController(context: Context, storage: StorageImpl, bluetoothManager: BluetoothManager = BluetoothManagerImpl(context)) =
    PndController(context, storage, bluetoothManager,
            PndInfoReader(storage, bluetoothManager),
            AppLinkManager(context, storage, AppLink(context), bluetoothManager, Nav4SetupManager(storage, bluetoothManager)),
            NotificationServerManager(context, storage, NotificationsManager(context, storage)),
            VoiceManager(context, storage, bluetoothManager, BluetoothHeadsetListener(context, bluetoothManager)))

/** Waits up to ten seconds for the app's background threads to reach the condition. */
fun <T> awaitValue(read: () -> T, condition: (T) -> Boolean): T {
    val end = System.currentTimeMillis() + 10_000
    var value = read()
    while (!condition(value)) {
        check(System.currentTimeMillis() < end) { "condition not reached: $value" }
        Thread.sleep(50)
        value = read()
    }
    return value
}
