package com.obsatro.mydrive.gui.connectflow

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.StartFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.pnd.PndController

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * Hosts the connect flow: each screen is a fragment in one container, swapped in by the navigator.
 * The launch extras name the flow mode and the first screen.
 */
class ConnectFlowActivity : DaggerAppCompatActivity(), ConnectFlowNavigator.Executor {

    @Inject
    lateinit var mConnectFlowController: ConnectFlowController
    @Inject
    lateinit var startFlowController: StartFlowController
    @Inject
    lateinit var navigator: ConnectFlowNavigator
    @Inject
    lateinit var pndController: PndController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.connect_flow_activity)

        val inStartUpFlow = intent.getBooleanExtra(EXTRA_IN_START_UP_FLOW, false)
        mConnectFlowController.setFlowMode(inStartUpFlow, intent.getBooleanExtra(EXTRA_MAP_AT_END, false))
        navigator.bindExecutor(this, inStartUpFlow)
        // A recreated activity finds its screens restored by the fragment manager.
        if (savedInstanceState == null) {
            when {
                intent.getBooleanExtra(EXTRA_READY_TO_CONNECT, false) -> navigator.openReadyToConnect()
                intent.getBooleanExtra(EXTRA_ENABLE_NOTIFICATIONS, false) -> navigator.openEnableNotifications()
                else -> navigator.openStartConnect()
            }
        }
    }

    override fun onDestroy() {
        navigator.unbindExecutor()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // In the start-up flow the navigator leaves the first screen's Back to the system.
        if (!navigator.back()) {
            super.onBackPressed()
        }
    }

    override fun replaceFragment(fragment: Fragment) {
        replaceFragmentWithTag(fragment, fragment.javaClass.name)
    }

    /**
     * Each screen after the first is kept on the back stack, except the pairing one: the screen
     * after it takes its place, so Back never returns to a pairing that has ended.
     */
    override fun replaceFragmentWithTag(fragment: Fragment, tag: String) {
        if (getTopFragment() is PairingInProgressFragment) {
            supportFragmentManager.popBackStack()
        }
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fl_connect_flow_content, fragment, tag)
        if (getTopFragment() != null) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun clearBackStack() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        dialogFragment.show(supportFragmentManager, null)
    }

    override fun getTopFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fl_connect_flow_content)

    /** Asynchronous, so that screens may step back from a worker thread. */
    override fun popBackStack(): Boolean {
        if (supportFragmentManager.backStackEntryCount == 0) {
            return false
        }
        supportFragmentManager.popBackStack()
        return true
    }

    override fun finishWithSuccess() {
        leaveFlow(RESULT_OK)
    }

    override fun exitFlow() {
        leaveFlow(RESULT_CANCELED)
    }

    /**
     * The one way out of the flow, with the caller's result. In the start-up flow
     * (mConnectFlowController.inStartUpFlow()) the app's start continues from here through
     * startFlowController.
     */
    private fun leaveFlow(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    companion object {
        const val EXTRA_MAP_AT_END = "map_at_end"
        const val EXTRA_IN_START_UP_FLOW = "in_start_up_flow"
        const val EXTRA_READY_TO_CONNECT = "ready_to_connect"
        const val EXTRA_ENABLE_NOTIFICATIONS = "enable_notifications"
    }
}
