/*
 * Passes itself to the injected StartFlowController when created, then finishes so that this
 * activity leaves the back stack.
 */
package com.obsatro.mydrive.gui.activities

import android.os.Bundle
import com.obsatro.mydrive.gui.StartFlowController
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** The launcher: hands the start over to the StartFlowController. */
class SplashScreenActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var startFlowController: StartFlowController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is set by now, because super.onCreate injected it.
        startFlowController.start(this)
        finish()
    }
}
