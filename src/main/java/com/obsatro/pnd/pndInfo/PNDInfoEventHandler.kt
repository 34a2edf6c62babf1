package com.obsatro.pnd.pndInfo

import android.util.Log
import com.obsatro.pnd.model.NavigationDevice

/**
 * This class handles events from a [TLVParser] in order to generate a [NavigationDevice].
 *
 * Sub tags handled:
 * - tag 0: BYOC, the result from parsing this is a boolean (data sharing)
 * - tag 1: Notifications, notifications sub tag, the result from parsing this is a boolean
 * - tag 2: Hands free calling, voice, the result from parsing this is a boolean
 * - tag 3: MUID, the result from parsing this is a string
 * - tag 4: Model name, the result from parsing this is a string
 */
class PNDInfoEventHandler(val macAddress: String) : TLVParser.EventHandler {
    /**
     * One builder collects the values from every event, so a tag that arrives twice keeps its last
     * value and `navigationDevice` builds from all tags seen so far.
     */
    private val device = NavigationDevice.Builder()

    /**
     * @return a [NavigationDevice] that represents the data we have read from the PND
     */
    val navigationDevice: NavigationDevice?
        get() {
            // These fixed fields are set again on every read of the property. Paired is always
            // false here; `PndInfoReader` sets it to true after a successful read.
            device.macAddress = macAddress
            device.type = NavigationDevice.Type.NORMAL
            device.infoRead = true
            device.paired = false

            // Selected by default
            device.selected = true
            return device.build()
        }

    /**
     * Callback method for [TLVParser] to send events to.
     *
     * @param type  the type of the TLV received
     * @param value the byte array value we received that needs to be converted or acted on
     * @return always true
     */
    override fun onEvent(type: Int, value: ByteArray?): Boolean {
        when (type) {
            BYOC_TAG -> {
                // Boolean tags require a non-null value, and a null throws here. The MUID and
                // model name tags pass the value through unchecked.
                val supportsDataSharing = TLVParser.getBooleanValue(value!!)
                // Only a true result calls the setter. A false or unparseable value leaves the
                // builder unchanged, so it cannot clear an earlier true.
                if (supportsDataSharing != null && supportsDataSharing) {
                    device.supportsDataSharing = true
                }
            }
            NOTIFCATIONS_TAG -> {
                val supportsNotifications = TLVParser.getBooleanValue(value!!)
                if (supportsNotifications != null && supportsNotifications) {
                    device.supportsNotifications = true
                }
            }
            HANDSFREE_CALLING_TAG -> {
                val supportsVoice = TLVParser.getBooleanValue(value!!)
                if (supportsVoice != null && supportsVoice) {
                    device.supportsVoice = true
                }
            }
            MUID_TAG -> device.muid = TLVParser.getStringValue(value)
            MODEL_NAME_TAG -> device.name = TLVParser.getStringValue(value)
            else -> {
                // Unknown tags are logged and skipped, and the method still returns true.
                Log.e("PNDInfoEventHandler", "Unknown type $type in PNDInfo TLV")
            }
        }

        return true
    }

    /**
     * Callback method for [TLVParser] to send errors to.
     *
     * @param exception the exception that caused the error
     */
    override fun onError(exception: Exception?) {
        Log.e("PNDInfoEventHandler", "Error parsing TLV stream, " + exception!!.message)
    }

    companion object {
        private const val BYOC_TAG = 0x00
        private const val NOTIFCATIONS_TAG = 0x01
        private const val HANDSFREE_CALLING_TAG = 0x02
        private const val MUID_TAG = 0x03
        private const val MODEL_NAME_TAG = 0x04
    }
}
