package com.obsatro.pnd.pndInfo

import android.bluetooth.BluetoothAdapter
import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.testStorage
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PndInfoReaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = testStorage(context)
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, true, false)

    /** The device as the connect flow stores it once it is paired, before its info is read. */
    private fun pairAndRead() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        pnd.bond()
        storage.setSelectedDevice(NavigationDevice(pnd.macAddress, "", "", NavigationDevice.Type.NORMAL, true)).blockingAwait()
        PndInfoReader(storage, BluetoothManagerImpl(context))
    }

    private fun readDevice() = awaitValue({ storage.getCompleteDevice().blockingFirst() }, { it.infoRead && it.features.size == 3 })

    @Test
    fun pairedDeviceInfoIsReadAndStoredWithItsFeatures() {
        pairAndRead()
        val device = readDevice()
        assertEquals("GO 620", device.name)
        assertEquals("MUID-620", device.muid)
        assertEquals(mapOf(PndFeatureType.PND_INFO to ConnectionState.CONNECTED,
                PndFeatureType.DATA_SHARING to ConnectionState.DISCONNECTED,
                PndFeatureType.NOTIFICATIONS to ConnectionState.DISCONNECTED),
                device.features.associate { it.type to it.state })
    }

    @Test
    fun deviceThatAnswersNothingEndsInTheFallbackWithAllFeatures() {
        pnd.answersPndInfo = false
        pairAndRead()
        val device = awaitValue({ storage.getCompleteDevice().blockingFirst() }, { it.infoRead && it.features.size == 4 })
        assertEquals(setOf(PndFeatureType.PND_INFO, PndFeatureType.VOICE, PndFeatureType.DATA_SHARING, PndFeatureType.NOTIFICATIONS),
                device.features.map { it.type }.toSet())
        assertEquals(ConnectionState.DISCONNECTED, device.features.first { it.type == PndFeatureType.PND_INFO }.state)
        assertEquals(1, device.errors().size)
    }
}
