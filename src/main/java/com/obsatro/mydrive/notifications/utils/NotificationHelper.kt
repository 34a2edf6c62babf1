package com.obsatro.mydrive.notifications.utils

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/**
 * Looks up who a phone number belongs to in the phone's contacts.
 */
object NotificationHelper {

    class Contact(val mName: String?, val mPhoneNumber: String?)

    /**
     * The contact's name, or none when the number is unknown, hidden or the contacts cannot be read.
     */
    @JvmStatic
    fun extractContactFromPhoneNumber(context: Context, phoneNumber: String?): Contact {
        if (phoneNumber.isNullOrEmpty()) {
            return Contact(null, null)
        }
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val name = try {
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
        return Contact(name, phoneNumber)
    }
}
