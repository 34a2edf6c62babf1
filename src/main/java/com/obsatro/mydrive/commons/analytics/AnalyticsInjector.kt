package com.obsatro.mydrive.commons.analytics

/** Holds the app's one AnalyticsManager for code that is not injected. */
object AnalyticsInjector {
    private var analyticsManager: AnalyticsManager? = null

    @JvmStatic
    fun setAnalyticsManager(manager: AnalyticsManager) {
        analyticsManager = manager
    }
}
