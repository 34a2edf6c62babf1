/*
 * Routes the connect flow between its screens: each open method builds one screen fragment and
 * passes it to replaceFragment, which logs a screen hit and then asks the bound Executor to swap
 * it in. The Executor is set by bindExecutor and cleared by unbindExecutor, and every call that
 * reaches it uses !!, so navigation and back handling must run only between those two calls. The
 * back method asks the top fragment first, then the back stack, and only then decides whether to
 * leave the flow.
 */
package com.obsatro.mydrive.gui.connectflow.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.components.OnBackEventListener
import com.obsatro.mydrive.gui.connectflow.ConnectErrorFragment
import com.obsatro.mydrive.gui.connectflow.ConnectHelpFragment
import com.obsatro.mydrive.gui.connectflow.ConnectStartFragment
import com.obsatro.mydrive.gui.connectflow.ConnectSuccessfulFragment
import com.obsatro.mydrive.gui.connectflow.EnableNotificationsFragment
import com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment
import com.obsatro.mydrive.gui.connectflow.Nav4CountrySelectFragment
import com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment
import com.obsatro.mydrive.gui.connectflow.NoNeedToPairFragment
import com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment
import com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment
import com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance, so the bound executor and startUpFlow are state shared by every screen
 * that injects this navigator.
 */
@Singleton
class ConnectFlowNavigator
@Inject
constructor(val analyticsManager: AnalyticsManager) {

    private var executor: Executor? = null
    // Only read by back, where it decides whether running out of fragment and back-stack handling
    // ends the flow.
    private var startUpFlow: Boolean = false

    fun bindExecutor(executor: Executor, startUpFlow: Boolean) {
        this.executor = executor
        this.startUpFlow = startUpFlow
    }

    fun unbindExecutor() {
        executor = null
    }

    fun replaceFragment(fragment: Fragment) {
        // The hit is sent before the swap and uses the fragment's fully qualified class name as
        // the screen name.
        analyticsManager.sendScreenHit(fragment.javaClass.name)
        executor!!.replaceFragment(fragment)
    }

    fun openRequestPermissions() {
        replaceFragment(RequestPermissionsFragment.newInstance(true))
    }

    fun openQRCodeError() {
        replaceFragment(ConnectErrorFragment.newInstance(R.string.tt_connect_qr_error_title, R.string.tt_connect_qr_error_text))
    }

    fun openStartConnect() {
        replaceFragment(ConnectStartFragment.newInstance())
    }

    fun openNoNeedToPair() {
        replaceFragment(NoNeedToPairFragment.newInstance())
    }

    fun openHelpIdentify() {
        replaceFragment(HelpIdentifyDeviceFragment.newInstance())
    }

    fun openNav4CountryList() {
        replaceFragment(Nav4CountrySelectFragment.newInstance())
    }

    fun openNav4SppInstructions() {
        replaceFragment(Nav4SPPInstructionsFragment.newInstance())
    }

    fun openReadyToConnect() {
        replaceFragment(ReadyToConnectFragment.newInstance())
    }

    fun openConnectHelp() {
        replaceFragment(ConnectHelpFragment.newInstance())
    }

    fun openConnecting() {
        replaceFragment(PairingInProgressFragment.newInstance())
    }

    fun openEnableNotifications() {
        replaceFragment(EnableNotificationsFragment.newInstance())
    }

    fun openReadyToGo() {
        replaceFragment(ConnectSuccessfulFragment.newInstance())
    }

    fun finishWithSuccess() {
        executor!!.finishWithSuccess()
    }

    fun exitFlow() {
        executor!!.exitFlow()
    }

    fun back(): Boolean {
        // The order matters because || stops at the first true. For example, if the top fragment
        // does not consume the press and popBackStack returns false, a normal flow calls exitFlow
        // and returns true, while the start-up flow returns false and leaves the press to the
        // caller.
        return handleBackEventInFragment() || handleBackEventInBackStack() || if (!startUpFlow) {
            exitFlow()
            true
        } else {
            false
        }
    }

    // A null top fragment, or one that is not an OnBackEventListener, counts as not handled.
    private fun handleBackEventInFragment(): Boolean = (executor!!.getTopFragment() as? OnBackEventListener)?.onBackPressed() ?: false

    private fun handleBackEventInBackStack(): Boolean = executor!!.popBackStack()

    // Supplied by the host screen, which owns the real fragment transactions; this navigator only
    // forwards to it.
    interface Executor {
        fun replaceFragment(fragment: Fragment)
        fun replaceFragmentWithTag(fragment: Fragment, tag: String)
        fun clearBackStack()
        fun showDialogFragment(dialogFragment: DialogFragment)
        fun getTopFragment(): Fragment?
        fun finishWithSuccess()
        // back treats a true result as the press being handled.
        fun popBackStack(): Boolean
        fun exitFlow()
    }
}
