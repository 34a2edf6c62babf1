package com.obsatro.pnd.legacy

import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.testStorage
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Nav4SetupManagerTest {
    @Test
    fun placeholderIsReplacedByTheBondedDeviceWhenDataSharingConnects() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage(context)
        val nav4 = NavigationDeviceStandIn("NAV4 car kit", "00:13:6C:00:00:04", "muid", true, false, false)
        nav4.answersPndInfo = false
        nav4.bond()
        storage.setSelectedDevice(NavigationDevice.nav4(context)).blockingAwait()
        Nav4SetupManager(storage, BluetoothManagerImpl(context))
        awaitValue({ storage.getFeatures().blockingFirst() }, { it.isNotEmpty() })

        storage.setFeatureConnected(nav4.macAddress, PndFeatureType.DATA_SHARING).blockingAwait()

        val device = awaitValue({ storage.getDevicesLight().blockingFirst() }, { list -> list.any { it.macAddress == nav4.macAddress && it.selected } }).single()
        assertEquals(nav4.macAddress, device.macAddress)
        assertEquals("NAV4 car kit", device.name)
        assertEquals(NavigationDevice.Type.NAV4, device.type)
    }
}
