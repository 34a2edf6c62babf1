package com.obsatro.pnd.pndInfo

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object TLVParser {
    /**
     * A type byte of 0xFF ends parsing normally, without an error or any further events.
     */
    private const val TYPE_END_MARKER = 0xFF

    /**
     * Parse TLV (type length value) from an InputStream.
     *
     *
     * This method is blocking, so call this method from a separate Thread.
     * To stop parsing the TLV, you have to call close on the inputStream instance.
     */
    @Throws(IOException::class)
    fun parse(inputStream: InputStream?, eventHandler: EventHandler) {
        // A null stream is reported through the handler, not thrown.
        if (inputStream == null) {
            eventHandler.onError(NullPointerException("Inputstream is null"))
            return
        }
        try {
            var type = inputStream.read()
            var length = 0
            var value: ByteArray? = null
            while (type != -1) {
                // End marker stops parsing without reporting an error
                if (type == TYPE_END_MARKER) {
                    return
                }
                // The length is a single byte, so a value holds 0 to 255 bytes. Example: bytes 01
                // 02 AB CD give type 1 with the two-byte value AB CD.
                length = inputStream.read()
                if (length == -1) {
                    eventHandler.onError(IOException("Failed to read length"))
                    return
                }
                // A zero-length entry gets an empty value, not the previous entry's.
                value = ByteArray(length)
                if (length > 0) {
                    // A read that returns fewer bytes than the length counts as a failure.
                    if (inputStream.read(value) != length) {
                        eventHandler.onError(IOException("Failed to read value"))
                        return
                    }
                }
                // If the handler returns false, parsing stops quietly.
                if (!eventHandler.onEvent(type, value)) {
                    return
                }
                type = inputStream.read()
            }
            // Running out of input before the end marker is reported as an error.
            eventHandler.onError(IOException("End of stream reached"))
        } catch (e: IOException) {
            eventHandler.onError(e)
        } finally {
            // Runs on every exit, including the end marker and a handler stop.
            inputStream.close()
        }
    }

    fun getBooleanValue(value: ByteArray): Boolean? {
        // Only a one-byte value is a boolean: 1 is true and any other byte is false. Other sizes
        // give null.
        return if (value.size == 1) value[0].toInt() == 1 else null
    }

    fun getStringValue(value: ByteArray?): String {
        val charset: Charset = Charset.forName("UTF-8")
        return String(value!!, charset)
    }

    interface EventHandler {
        fun onError(exception: Exception?)
        fun onEvent(type: Int, value: ByteArray?): Boolean
    }
}
