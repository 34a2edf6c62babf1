package com.obsatro.mydrive.gui.fragments.about

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class AboutThisAppFragment : DaggerFragment() {
    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager
}
