package com.obsatro.mydrive.commons.analytics

import android.util.Log

/** Analytics that only logs its hits: nothing is sent anywhere. */
class FakeAnalyticsManagerImpl : AnalyticsManager {
    override fun sendScreenHit(screenName: String) {
        Log.d(TAG, "screen: $screenName")
    }

    override fun sendEventHit(category: String, action: String, label: String?, value: String?) {
        Log.d(TAG, "event: $category/$action/$label/$value")
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
