package com.obsatro.pnd

import android.content.Context
import android.os.Build
import com.obsatro.mydrive.notifications.utils.NotificationSettings

/**
 * What this phone supports of the device features.
 */
object Support {
    /** Notification access, which forwarding needs, exists from Android 4.3 on. */
    @JvmStatic
    fun androidVersionSupportedForNotifications() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2

    @JvmStatic
    fun isSmsCapabilityAvailableInSystem(context: Context) = NotificationSettings.isSmsCapabilityAvailableInSystem(context)
}
