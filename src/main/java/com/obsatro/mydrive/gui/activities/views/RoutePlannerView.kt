/*
 * Lays out an itinerary as a vertical stack of text lines inside 16 dp of padding: the name in
 * large text, then each way point numbered from 1.
 */
package com.obsatro.mydrive.gui.activities.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.utils.UIUtils
import com.obsatro.mydrive.gui.utils.ItineraryUtils

/** The route planner, opened on an itinerary: it shows the route's name and then its stops, one a line. */
class RoutePlannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        UIUtils.dpToPx(16f).let { setPadding(it, it, it, it) }
    }

    fun showItinerary(itinerary: Itinerary) {
        // Clears the lines of any earlier itinerary, so each call replaces the list instead of
        // appending to it.
        removeAllViews()
        addLine(itinerary.name).also { TextViewCompat.setTextAppearance(it, android.R.style.TextAppearance_Large) }
        // Numbering starts at 1: the way point at index 0 becomes the line starting "1. ".
        ItineraryUtils.getWayPoints(itinerary).forEachIndexed { index, wayPoint -> addLine("${index + 1}. $wayPoint") }
    }

    private fun addLine(text: String) = TextView(context).also {
        it.text = text
        addView(it)
    }
}
