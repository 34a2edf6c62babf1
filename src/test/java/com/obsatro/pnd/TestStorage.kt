package com.obsatro.pnd

import android.content.Context
import androidx.room.Room
import com.obsatro.pnd.persistance.NavigationDeviceDatabase
import com.obsatro.pnd.persistance.StorageImpl

/** StorageImpl on a fresh in-memory Room database, so tests share no rows. */
fun testStorage(context: Context): StorageImpl {
    val database = Room.inMemoryDatabaseBuilder(context, NavigationDeviceDatabase::class.java).allowMainThreadQueries().build()
    return StorageImpl(context, database.deviceDao(), database.pndFeatureDao(), database.notificationDao())
}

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
