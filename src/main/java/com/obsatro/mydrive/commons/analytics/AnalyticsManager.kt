package com.obsatro.mydrive.commons.analytics

/** Records the screens shown and the user's events. */
interface AnalyticsManager {
    fun sendScreenHit(screenName: String)

    fun sendEventHit(category: String, action: String, label: String?, value: String? = null)
}
