/*
 * Holds app ids and the action for the notification-listener settings screen, plus helpers that
 * read system state. They report whether this package is an enabled notification listener, whether
 * any stored notification group counts as active, and whether the device has telephony.
 */
package com.obsatro.mydrive.notifications.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.mydrive.notifications.persistence.NotificationStorage

import io.reactivex.Observable

import javax.annotation.ParametersAreNonnullByDefault

import kotlin.jvm.JvmStatic

@ParametersAreNonnullByDefault
object NotificationSettings {
    const val PHONE_APP_ID = "PHONE"
    const val SMS_APP_ID = "SMS"

    @Suppress("SpellCheckingInspection")
    val ENABLED_NOTIFICATIONS_LISTENER: String = "enabled_notification_listeners"
    @Suppress("DEPRECATION")
    val ACTION_NOTIFICATION_LISTENER_SETTINGS: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
    } else {
        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
    }

    /**
     * Checks whether this app is among the enabled notification listeners.
     * @param context Application's context.
     * @return true if enabled else false.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val contentResolver = context.applicationContext.contentResolver
        val enabledNotificationListeners = Settings.Secure.getString(contentResolver, ENABLED_NOTIFICATIONS_LISTENER)
        val packageName = context.applicationContext.packageName
        // The secure setting is one string of listener names, tested as a plain substring match on
        // the package name. An unset value gives false.
        return enabledNotificationListeners != null && enabledNotificationListeners.contains(packageName)
    }

    fun isThereAnyAppNotificationActive(context: Context, notificationStorage: NotificationStorage): Observable<Boolean> {
        return notificationStorage.notifications
                .map { applications: List<NotificationGroup> ->
                    applications.firstOrNull { application -> application.enabled && isAppInstalled(context, application.appId) || application.appId == SMS_APP_ID } != null
                }
                .first(false)
                .toObservable()
    }

    private fun isAppInstalled(appContext: Context, packageName: String): Boolean {
        return try {
            // Flags of 0 request no extra package details. The call serves only to throw
            // NameNotFoundException when the package is absent.
            appContext.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isSmsCapabilityAvailableInSystem(appContext: Context): Boolean {
        return appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }
}
