package com.obsatro.mydrive.gui.activities.recyclerview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * An app whose notifications can be forwarded to the device. The id is its package name, or a
 * fixed id ("SMS") for an entry that is not an installed app; such an entry has no app info.
 */
class ListedApplicationItem(
    private val context: Context,
    val uniqueAppID: String,
    val appName: String,
    private val appInfo: ApplicationInfo?,
    var isEnabled: Boolean
) : DisplayableListItem {
    /** The app's launcher icon, or null for an entry without app info. */
    fun loadIcon(): Drawable? = appInfo?.loadIcon(context.packageManager)
}
