package com.obsatro.mydrive.authentication.gui.activities

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class LoginActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
}
