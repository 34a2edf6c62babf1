package com.obsatro.mydrive.gui.fragments

import com.obsatro.mydrive.gui.StartFlowController
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class IntroWhatsNewFragment : DaggerFragment() {
    @Inject
    lateinit var startFlowController: StartFlowController
}
