package com.obsatro.mydrive.gui.activities

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class LegalInformationActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
}
