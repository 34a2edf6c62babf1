package com.obsatro.mydrive.gui.connectflow.presenter

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.pnd.PndController

/**
 * Notification access: the user grants it in the system settings, and the screen moves on when the
 * user comes back from there with it granted, or skips it. In the connect flow the success screen follows; when the flow was opened
 * for this access alone, granting it ends the flow with success and skipping leaves it.
 */
class EnableNotificationsPresenter(
    private val view: EnableNotificationsContract.ViewActions,
    private val controller: ConnectFlowController,
    private val navigator: ConnectFlowNavigator,
    private val activity: FragmentActivity,
    private val analyticsManager: AnalyticsManager,
    private val pndController: PndController
) : EnableNotificationsContract.UserActions {

    /** The user was sent to the settings and has not come back with access yet. */
    private var settingsOpened = false

    private val onlyThisStep: Boolean
        get() = activity.intent.getBooleanExtra(ConnectFlowActivity.EXTRA_ENABLE_NOTIFICATIONS, false)

    override fun restoreSavedInstanceState(savedInstanceState: Bundle?) {
        settingsOpened = savedInstanceState?.getBoolean(KEY_SETTINGS_OPENED) ?: false
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_SETTINGS_OPENED, settingsOpened)
    }

    /** Nothing to release: the presenter holds no subscription. */
    override fun dispose() {
    }

    override fun enableNotifications() {
        settingsOpened = true
        view.showNotificationsSettings()
    }

    override fun onSkip() {
        analyticsManager.sendEventHit(TAG, "PAIRING_FLOW", if (controller.inStartUpFlow()) "SKIP_START_UP" else "SKIP")
        if (onlyThisStep) navigator.exitFlow() else navigator.openReadyToGo()
    }

    override fun checkNotificationsEnabled() {
        if (!settingsOpened || pndController.needsNotificationsEnabled()) {
            return
        }
        settingsOpened = false
        analyticsManager.sendEventHit(TAG, "PAIRING_FLOW", "NOTIFICATIONS_ENABLED")
        if (onlyThisStep) navigator.finishWithSuccess() else navigator.openReadyToGo()
    }

    override fun onShowNotificationsSettingsError() {
        settingsOpened = false
        view.showManualSetupDialog()
    }

    companion object {
        private const val TAG = "ConnectNotifications"
        private const val KEY_SETTINGS_OPENED = "settings_opened"
    }
}
