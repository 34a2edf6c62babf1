package com.obsatro.mydrive.gui.connectflow

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class PairDeviceActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager
}
