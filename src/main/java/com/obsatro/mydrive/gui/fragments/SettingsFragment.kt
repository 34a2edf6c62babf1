package com.obsatro.mydrive.gui.fragments

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.pnd.PndController
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class SettingsFragment : DaggerFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var pndController: PndController
}
