/*
 * Thin wrappers over android.util.Log with one fixed tag, so the forwarding's log lines can be
 * filtered together. JvmStatic lets Java call Logger.d directly.
 */
package com.obsatro.mydrive.notifications.utils.logging

import android.util.Log

/**
 * Log of the notification forwarding, under one tag.
 */
object Logger {
    private const val TAG = "Notifications"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
