package com.obsatro.mydrive.notifications

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.obsatro.mydrive.commons.notification.NotificationCreator
import com.obsatro.mydrive.commons.notification.NotificationProvider
import javax.inject.Inject

/**
 * Keeps the app running while notifications are forwarded to the device; started in the
 * foreground on Android O and later.
 */
class NotificationServerService : Service(), NotificationProvider {
    @Inject
    lateinit var mNotificationsManager: NotificationsManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getBooleanExtra(EXTRA_FOREGROUND, false) == true) {
            startForeground(NotificationCreator.notificationId, getNotification(this, intent.getStringExtra(EXTRA_DEVICE_NAME)))
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_FOREGROUND = "EXTRA_FOREGROUND"
        const val EXTRA_DEVICE_NAME = "EXTRA_DEVICE_NAME"
    }
}
