package com.obsatro.mydrive.commons

import android.content.Context

import com.obsatro.mydrive.R

import java.util.Locale

/** Distances as the user's locale writes them: miles where the country drives in miles, else kilometres. */
object UnitFormatHelper {
    private val MILE_COUNTRIES = setOf("US", "GB", "LR", "MM")
    private const val METERS_PER_MILE = 1609.344

    /** E.g. 173400 m gives "173 km", or "108 mi" in the United States. */
    @JvmStatic
    fun getDistanceForLocale(meters: Int, context: Context): String =
        if (Locale.getDefault().country in MILE_COUNTRIES) {
            context.getString(R.string.tt_unit_miles, Math.round(meters / METERS_PER_MILE))
        } else {
            context.getString(R.string.tt_unit_kilometers, Math.round(meters / 1000.0))
        }
}
