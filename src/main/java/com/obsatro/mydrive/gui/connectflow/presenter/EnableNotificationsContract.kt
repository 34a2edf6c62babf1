package com.obsatro.mydrive.gui.connectflow.presenter

import android.os.Bundle

/** The screen that asks for notification access, which forwarding to the device needs. */
interface EnableNotificationsContract {

    interface ViewActions {
        fun showNotificationsSettings()
        fun showManualSetupDialog()
    }

    interface UserActions {
        fun restoreSavedInstanceState(savedInstanceState: Bundle?)
        fun saveInstanceState(outState: Bundle)
        fun dispose()
        fun enableNotifications()
        fun onSkip()
        fun checkNotificationsEnabled()
        fun onShowNotificationsSettingsError()
    }
}
