package com.obsatro.mydrive.gui.fragments.contacts

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.Navigator
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class ContactsFragment : DaggerFragment() {
    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager

    @Inject
    lateinit var navigator: Navigator
}
