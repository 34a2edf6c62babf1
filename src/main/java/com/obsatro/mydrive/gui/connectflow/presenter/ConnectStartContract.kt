/*
 * Pairs the first connect screen's three user actions with an empty set of view callbacks.
 */
package com.obsatro.mydrive.gui.connectflow.presenter

/** The first connect screen. */
interface ConnectStartContract {

    interface ViewActions

    interface UserActions {
        fun triggerLoginGoogleAnalytics()
        fun onConnectADevicePressed()
        fun onNotNowPressed()
    }
}
