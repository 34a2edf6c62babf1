/*
 * Feeds TLVParser streams of type-length-value records and checks what PNDInfoEventHandler builds
 * from them. info holds records of types 0 to 4, and a trailing 0xFF byte ends the stream cleanly.
 * The Recorder passes each event on to the handler and keeps the error the parser reports, so a
 * test can check both the device built and any failure.
 */
package com.obsatro.pnd.pndInfo

import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class TLVParserTest {

    /**
     * Each record is one type byte, one length byte, then the value. For example, type 4 with a
     * six-byte value gives 04 06 followed by the six bytes, so a value's length has to fit in one
     * byte.
     */
    private fun tlv(type: Int, value: ByteArray) = byteArrayOf(type.toByte(), value.size.toByte()) + value

    private val info = tlv(0, byteArrayOf(1)) + tlv(1, byteArrayOf(1)) + tlv(2, byteArrayOf(0)) +
            tlv(3, "MUID-42".toByteArray()) + tlv(4, "GO 620".toByteArray())

    /** Hands each event to the app's handler and keeps the error the parser reports. */
    private class Recorder(val handler: PNDInfoEventHandler) : TLVParser.EventHandler by handler {
        var error: Exception? = null
        override fun onError(exception: Exception?) {
            error = exception
            handler.onError(exception)
        }
    }

    @Test
    fun deviceInfoStreamBuildsTheDeviceAndItsFeatures() {
        val recorder = Recorder(PNDInfoEventHandler("AA:BB"))
        TLVParser.parse(ByteArrayInputStream(info + byteArrayOf(0xFF.toByte())), recorder)

        assertNull(recorder.error)
        val device = recorder.handler.navigationDevice!!
        assertEquals("GO 620", device.name)
        assertEquals("MUID-42", device.muid)
        assertEquals("AA:BB", device.macAddress)
        assertEquals(NavigationDevice.Type.NORMAL, device.type)
        assertTrue(device.selected && device.infoRead && !device.paired)
        assertEquals(listOf(PndFeatureType.NOTIFICATIONS, PndFeatureType.DATA_SHARING), device.features.map { it.type })
        // Each feature id joins the MAC and the type name with a dash.
        assertEquals(listOf("AA:BB-NOTIFICATIONS", "AA:BB-DATA_SHARING"), device.features.map { it.id })
    }

    @Test
    fun aZeroLengthValueIsEmpty() {
        val recorder = Recorder(PNDInfoEventHandler("AA:BB"))
        // A second type 4 record with length 0 comes after the first one, and the name it leaves
        // is empty.
        TLVParser.parse(ByteArrayInputStream(info + tlv(4, byteArrayOf()) + byteArrayOf(0xFF.toByte())), recorder)
        assertEquals("", recorder.handler.navigationDevice?.name)
    }

    @Test
    fun streamEndingBeforeTheEndMarkerReportsItsError() {
        val recorder = Recorder(PNDInfoEventHandler("AA:BB"))
        TLVParser.parse(ByteArrayInputStream(info), recorder)

        assertEquals("End of stream reached", recorder.error?.message)
        // Records read before the stream ran out still reach the handler.
        assertEquals("GO 620", recorder.handler.navigationDevice?.name)
    }
}
