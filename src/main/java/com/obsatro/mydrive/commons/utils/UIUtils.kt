/*
 * Small screen helpers: the screen width in pixels, the window size, dp converted to pixels with
 * the system density, and a one-button error dialog that is skipped without a context.
 */
package com.obsatro.mydrive.commons.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point

import androidx.appcompat.app.AlertDialog

import kotlin.math.roundToInt

object UIUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The size of the app's window, or (0, 0) without an activity. */
    @JvmStatic
    fun getAppWindowSize(activity: Activity?): Point = Point().also { activity?.windowManager?.defaultDisplay?.getSize(it) }

    /**
     * Uses the system density, not a context's; e.g. 10 dp at density 2.625 gives 26.25, rounded
     * to 26.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun showErrorDialog(context: Context?, message: String) {
        context ?: return
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
