package com.obsatro.pnd.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A notification forwarded to a device.
 */
@Entity
class PndNotification(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val deviceId: String,
        val appId: String,
        val text: String?
)
