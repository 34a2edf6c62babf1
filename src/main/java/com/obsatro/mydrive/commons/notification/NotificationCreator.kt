/*
 * Builds and caches the one ongoing, silent notification that shows the connected device.
 * getNotification builds it once through createNotification. On API 26 and later that resets the
 * notification channel, then sets up a NotificationCompat builder, and setPendingIntent adds the
 * tap action. Later calls return the cached instance until destroy clears it. The cache and
 * deviceName live in this object, so every caller in the process shares them.
 */
package com.obsatro.mydrive.commons.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.obsatro.mydrive.commons.R

object NotificationCreator {
    private const val NOTIFICATION_ID = 66
    private const val PENDING_INTENT_REQUEST_CODE = 666
    private const val NOTIFICATION_CHANNEL_ID = "com.obsatro.mydrive.ServiceNotification"
    private const val NOTIFICATION_CHANNEL = "TomTom Communication Service"

    const val ACTION_STARTUI = "com.obsatro.mydrive.STARTUI"
    var mIsVisible = false
    /**
     * Used in the text when no name has been passed yet; a non-null name given while the cache is
     * empty replaces it and is kept for later rebuilds.
     */
    var deviceName: String = "device"

    /**
     * Result of createNotification; null before the first getNotification call and again after
     * destroy.
     */
    private var notification: Notification? = null

    fun getNotification(context: Context, deviceName: String?): Notification {
        // The device name is only read while building: once cached, calls with a different name
        // get the same notification until destroy is called.
        if (notification == null) {
            // A null argument keeps the earlier name, so a rebuild after destroy with null reuses
            // the last name given.
            this.deviceName = deviceName ?: this.deviceName
            val drawableResource = R.drawable.ic_notification_connected
            val notificationText =
                context.getString(R.string.tt_mobile_notification_state_bt_connected, this.deviceName)

            notification = createNotification(context, drawableResource, notificationText)
        }
        // Non-null here because the branch above assigns it whenever it was empty.
        return notification!!
    }

    private fun createNotification(
        context: Context,
        drawableResource: Int,
        notificationText: String
    ): Notification {
        val notificationManager = NotificationManagerCompat.from(context)
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel ID and uses the priority set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the notifications channel for APIs >= 26.
            val communicationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL, NotificationManager.IMPORTANCE_NONE)
            // These settings must be set before registration, because an app cannot change a
            // channel's importance after it is created.
            with(communicationChannel) {
                lightColor = Color.BLUE
                lockscreenVisibility = NotificationCompat.VISIBILITY_SECRET
                setShowBadge(false)
            }

            // Delete the older communication channel for APIs >= 26. This channel can have a
            // different ID and/or NotificationImportance than the newly created channel.
            val currentChannel = notificationManager.getNotificationChannel("com.obsatro.mydrive.commons")
                ?: notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)
            // Recreating a channel with the same ID cannot lower its importance, so a channel that
            // is not IMPORTANCE_NONE is deleted first. A channel already at NONE is kept, and the
            // create call below then leaves its settings unchanged.
            if (currentChannel != null && currentChannel.importance != NotificationManager.IMPORTANCE_NONE) {
                val currentChannelId = currentChannel.id
                notificationManager.deleteNotificationChannel(currentChannelId)
                // ... as well as all other existing channels
                notificationManager.notificationChannels.forEach {
                    // Every channel the app still has registered is removed, so only the channel
                    // created below remains after this branch.
                    notificationManager.deleteNotificationChannel(it.id)
                }
            }

            // Create the new communication channel.
            notificationManager.createNotificationChannel(communicationChannel)
        }

        // Build the notification
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        // Ongoing and not auto-cancelled, so neither a swipe nor a tap dismisses it; silent and
        // alert-once, so updates posted under the same ID make no sound.
        builder
            .setOngoing(true)
            .setSmallIcon(drawableResource)
            .setOnlyAlertOnce(true)
            .setContentText(notificationText)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setAutoCancel(false)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            .setLocalOnly(true)
            .setShowWhen(false)
            .setNotificationSilent()

        // Must run before build(), since the content intent is copied into the built Notification.
        setPendingIntent(context, builder)
        return builder.build()
    }

    private fun setPendingIntent(
        context: Context,
        builder: NotificationCompat.Builder
    ) {
        // Implicit intent with only an action, so a tap opens whichever activity declares
        // ACTION_STARTUI in its intent filter.
        val startUiIntent = Intent(ACTION_STARTUI)
        // Needed because the PendingIntent is started from outside any activity task.
        startUiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this request code and intent, and
        // updates it on each rebuild rather than creating another.
        val startUiPendingIntent = PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            startUiIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(startUiPendingIntent)
    }

    /**
     * Only drops the cache; a notification already posted stays on screen.
     */
    fun destroy() {
        notification = null
    }

    /**
     * Gives callers the private constant, so they post and cancel under the same ID.
     */
    val notificationId = NOTIFICATION_ID

}
