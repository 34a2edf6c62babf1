package com.obsatro.mydrive.gui.activities

import com.obsatro.mydrive.gui.StartFlowController
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** A screen that only the app's Dagger component names; nothing opens it. */
class PrivacyAgreementActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var startFlowController: StartFlowController
}
