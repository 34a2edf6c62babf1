package com.obsatro.mydrive.gui

import android.app.Activity

import androidx.fragment.app.FragmentTransaction

/** The transitions between the app's screens. */
object Animations {

    /** The screen just started fades in over the one it leaves. */
    @JvmStatic
    fun nextScreenAnimation(activity: Activity?) {
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** The screen closing fades out, back to the one it was started from. */
    @JvmStatic
    fun previousScreenAnimation(activity: Activity?) {
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** A fragment shown over a screen fades in, and fades out again when it is popped. */
    @JvmStatic
    fun applyTransitionAnimations(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
