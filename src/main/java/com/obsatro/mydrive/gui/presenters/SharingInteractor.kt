package com.obsatro.mydrive.gui.presenters

import android.content.Context
import android.content.Intent

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.ttcloud.BuildConfig
import com.obsatro.mydrive.ttcloud.gor.GOR_URL_SETTING

/**
 * Shares a route's link. The listener gets the chooser intent and the route's uuid, and starts the
 * intent once the route has been made shareable.
 */
class SharingInteractor(
    private val analyticsManager: AnalyticsManager,
    private val listener: (context: Context, shareIntent: Intent, uuid: String) -> Unit
) {
    /** label names the route options in the analytics event. */
    fun shareItinerary(context: Context, uuid: String, label: String) {
        analyticsManager.sendEventHit("ROUTE_PREVIEW_SCREEN", "ROAD-TRIPS", "SHARE", label)
        val link = System.getProperty(GOR_URL_SETTING, BuildConfig.GOR_SERVICES_URL) + "itineraries/" + uuid
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
        listener(context, Intent.createChooser(send, context.getString(R.string.tt_mobile_share_route)), uuid)
    }
}
