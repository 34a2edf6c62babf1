/*
 * Turns the first connect screen's user actions into analytics hits and navigation calls. It reads
 * the flow mode from the shared controller.
 */
package com.obsatro.mydrive.gui.connectflow.presenter

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator

/**
 * Connect a device now, or not now: the latter leaves the flow without one.
 */
class ConnectStartPresenter(
    private val controller: ConnectFlowController,
    private val navigator: ConnectFlowNavigator,
    private val analyticsManager: AnalyticsManager
) : ConnectStartContract.UserActions {

    override fun triggerLoginGoogleAnalytics() {
        // The label depends only on the mode last set on the controller; for example, after
        // setFlowMode(true, false) it sends START_UP, otherwise CONNECT.
        analyticsManager.sendEventHit(TAG, "PAIRING_FLOW", if (controller.inStartUpFlow()) "START_UP" else "CONNECT")
    }

    override fun onConnectADevicePressed() {
        navigator.openReadyToConnect()
    }

    override fun onNotNowPressed() {
        analyticsManager.sendEventHit(TAG, "PAIRING_FLOW", "NOT_NOW")
        navigator.exitFlow()
    }

    companion object {
        private const val TAG = "ConnectStart"
    }
}
