/*
 * Gives implementers a default getNotification that uses the shared NotificationCreator cache, so
 * every provider returns the same notification.
 */
package com.obsatro.mydrive.commons.notification

import android.app.Notification
import android.content.Context

interface NotificationProvider {
    fun getNotification(context: Context, deviceName: String?): Notification =
        NotificationCreator.getNotification(context, deviceName)
}
