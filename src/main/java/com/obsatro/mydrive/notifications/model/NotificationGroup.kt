package com.obsatro.mydrive.notifications.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether notifications of one app (or of SMS or phone calls) are forwarded to the device.
 */
@Entity
class NotificationGroup(
        @PrimaryKey
        val appId: String,
        val name: String,
        val enabled: Boolean
)
