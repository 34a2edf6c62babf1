/*
 * Shows and removes the foreground notification of a service for an AppLink connection.
 * showConnected builds the notification through NotificationCreator and puts mService in the
 * foreground, guarded by mIsVisible so calls while it is shown do nothing, and a new name is
 * ignored until hide. hide clears the flag, leaves the foreground and cancels the same
 * notification id.
 */
package com.obsatro.pnd.datasharing

import android.app.Notification
import android.app.Service
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.obsatro.mydrive.commons.notification.NotificationCreator

class AppLinkNotification(private val context: Context, private val mService: Service) {

    private var mIsVisible = false
    private var deviceName = "device"

    private lateinit var mNotification: Notification
    private val mNotificationManager: NotificationManagerCompat  = NotificationManagerCompat.from(context)

    fun showConnected(deviceName: String?) {
        if (!mIsVisible) {
            mIsVisible = true

            // A null name keeps the previous one, which starts as "device".
            deviceName?.let {
                this.deviceName = it
            }
            mNotification = NotificationCreator.getNotification(mService, this.deviceName)
            Log.v(TAG, "Showing notification, state = connected")
            mService.startForeground(NotificationCreator.notificationId, mNotification)
        }
    }

    fun hide() {

        Log.v(TAG, "Hiding notification")
        mIsVisible = false
        mService.stopForeground(true)
        mNotificationManager.cancel(NotificationCreator.notificationId)
    }

    fun destroy() {
        hide()
    }

    companion object {
        private val TAG = "AppLinkNotification"
    }
}
