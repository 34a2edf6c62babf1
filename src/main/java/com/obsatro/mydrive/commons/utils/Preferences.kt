package com.obsatro.mydrive.commons.utils

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings, kept in its default preferences; without a context, the default is read and nothing is stored. */
object Preferences {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBooleanPreference(context: Context?, key: String, defaultValue: Boolean): Boolean =
        context?.let { preferences(it).getBoolean(key, defaultValue) } ?: defaultValue

    @JvmStatic
    fun storeBooleanPreference(context: Context?, key: String, value: Boolean) {
        context?.let { preferences(it).edit().putBoolean(key, value).apply() }
    }
}
