/*
 * Checks that pairStandIn reads the paired device's info. The returned device has the name and
 * muid that the NavigationDeviceStandIn reports, the features it announces, and PND_INFO
 * connected. When the device answers no info request, the result falls back to all four feature
 * types, with PND_INFO disconnected and one error stored.
 */
package com.obsatro.pnd.pndInfo

import android.bluetooth.BluetoothAdapter
import com.obsatro.mydrive.pairStandIn
import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PndInfoReaderTest {
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, true, false)

    @Test
    fun job16_aPairedDevicesInfoIsReadAndStoredWithItsFeatures() {
        // The phone also knows a headset whose name it has not cached.
        BluetoothAdapter.getDefaultAdapter().run { shadowOf(this).setBondedDevices(setOf(getRemoteDevice("00:22:33:44:55:66"))) }
        val device = pairStandIn(pnd)
        assertEquals("GO 620", device.name)
        assertEquals("MUID-620", device.muid)
        assertEquals(setOf(PndFeatureType.PND_INFO, PndFeatureType.DATA_SHARING, PndFeatureType.NOTIFICATIONS), device.features.map { it.type }.toSet())
        assertEquals(ConnectionState.CONNECTED, device.features.first { it.type == PndFeatureType.PND_INFO }.state)
    }

    @Test
    fun deviceThatAnswersNothingEndsInTheFallbackWithAllFeatures() {
        pnd.answersPndInfo = false
        val device = pairStandIn(pnd, features = 4)
        assertEquals(setOf(PndFeatureType.PND_INFO, PndFeatureType.VOICE, PndFeatureType.DATA_SHARING, PndFeatureType.NOTIFICATIONS),
                device.features.map { it.type }.toSet())
        assertEquals(ConnectionState.DISCONNECTED, device.features.first { it.type == PndFeatureType.PND_INFO }.state)
        // The failed read leaves exactly one error on the device.
        assertEquals(1, device.errors().size)
    }
}
