package com.obsatro.mydrive.gui

import android.app.Activity

/** The transitions between the app's screens. */
object Animations {

    /** The screen just started fades in over the one it leaves. */
    @JvmStatic
    fun nextScreenAnimation(activity: Activity?) {
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
