package com.obsatro.mydrive.commons.format

import android.content.Context

import com.obsatro.mydrive.R

/** Durations as hours and minutes. */
object TimeOffsetFormatter {

    /** E.g. 12180 s gives "3:23"; seconds are rounded to the nearest minute. */
    @JvmStatic
    fun formatTimeOffset(context: Context, seconds: Int): String {
        val minutes = (seconds + 30) / 60
        return context.getString(R.string.tt_time_offset, minutes / 60, minutes % 60)
    }
}
