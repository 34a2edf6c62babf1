package com.obsatro.mydrive.gui.fragments.contacts

import com.obsatro.mydrive.gui.Navigator
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class ContactWrongAddressFragment : DaggerFragment() {
    @Inject
    lateinit var navigator: Navigator
}
