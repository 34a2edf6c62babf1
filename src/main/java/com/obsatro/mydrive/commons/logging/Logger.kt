package com.obsatro.mydrive.commons.logging

import android.util.Log

/** The app's log, under one tag unless a tag is given. */
object Logger {
    private const val TAG = "MyDrive"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(throwable: Throwable, message: String) {
        Log.d(TAG, message, throwable)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
