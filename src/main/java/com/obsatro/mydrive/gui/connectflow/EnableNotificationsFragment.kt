/*
 * Shows the notification-access step of the device connection flow and hands every decision to an
 * EnableNotificationsPresenter. The fragment creates that presenter in onActivityCreated, passing
 * itself as the view along with the injected controller, navigator, analytics and PND objects, and
 * drops it again in onDetach. Button taps, the check on each resume and saving or restoring state
 * all go to the presenter. The presenter in turn calls back showNotificationsSettings or
 * showManualSetupDialog, so these run only while the presenter exists.
 */
package com.obsatro.mydrive.gui.connectflow

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.obsatro.mydrive.R
import com.obsatro.mydrive.authentication.gui.AlertDialogFragment
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.logging.Log
import com.obsatro.mydrive.commons.logging.Logger
import com.obsatro.mydrive.gui.Animations
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.mydrive.gui.connectflow.presenter.EnableNotificationsContract
import com.obsatro.mydrive.gui.connectflow.presenter.EnableNotificationsPresenter
import com.obsatro.pnd.PndController

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import jonathanfinerty.once.Once

/**
 * This fragment asks the user to enable notification access during the device connection flow.
 */
@Log(tag = "ConnectNotificationsFragment")
class EnableNotificationsFragment : DaggerFragment(), EnableNotificationsContract.ViewActions {

    @Inject
    lateinit var connectFlowController: ConnectFlowController
    @Inject
    lateinit var navigator: ConnectFlowNavigator
    @Inject
    lateinit var pndController: PndController
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Null until onActivityCreated and again after onDetach; the !! uses elsewhere assume a
     * callback never arrives outside that window.
     */
    private var mUserActions: EnableNotificationsContract.UserActions? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is not attached; the presenter keeps this fragment as
        // its view for callbacks.
        mUserActions = EnableNotificationsPresenter(this, connectFlowController, navigator, activity!!, analyticsManager, pndController)
        // On a fresh start savedInstanceState is null, so the presenter receives null here.
        mUserActions?.restoreSavedInstanceState(savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        // Disposing before clearing the reference lets the presenter release its work while it can
        // still be reached.
        mUserActions?.dispose()
        mUserActions = null
        Logger.d("Detached")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.connect_notifications_screen, container, false)
        rootView.findViewById<TextView>(R.id.tv_title).setText(R.string.tt_enable_notifications_title)
        rootView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_prato_notifications)

        setInstructionStep(rootView, R.id.inc_step1, 1, R.string.tt_enable_notifications_step1)
        setInstructionStep(rootView, R.id.inc_step2, 2, R.string.tt_enable_notifications_step2)

        // The listeners read mUserActions only when tapped, which is after onActivityCreated has
        // set it, even though the view is built first.
        rootView.findViewById<Button>(R.id.btn_notification_settings).setOnClickListener { mUserActions!!.enableNotifications() }
        rootView.findViewById<Button>(R.id.btn_not_now).setOnClickListener { mUserActions!!.onSkip() }

        // Runs each time the view is created, so the "ConnectNotifications" tag is marked done as
        // soon as the screen has been shown, whether or not access is granted.
        Once.markDone("ConnectNotifications")
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the settings screen opened
        // below, so the presenter can react to a changed setting.
        mUserActions!!.checkNotificationsEnabled()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state before the superclass saves the fragment state.
        mUserActions!!.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showNotificationsSettings() {
        val notifyIntent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // From Android 5.1 onwards you share the same action.
            notifyIntent = Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS_OLD_APIS)
        } else {
            notifyIntent = Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS_OLD_APIS)
        }
        val activity = activity!!
        // resolveActivity returns null when no installed activity handles the action; starting it
        // anyway would throw ActivityNotFoundException.
        if (notifyIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(notifyIntent)
            Animations.nextScreenAnimation(activity)
            // The long toast appears on top of the settings screen that was just started.
            val toastMessage = Toast.makeText(activity, getString(R.string.tt_notifications_instructions_toast), Toast.LENGTH_LONG)
            toastMessage.show()
        } else {
            // Open failed
            Logger.d("Could not start the Notification Listener settings")
            // Instead of opening anything, the failure is reported to the presenter, which decides
            // what the user sees next.
            mUserActions!!.onShowNotificationsSettingsError()
        }
    }

    override fun showManualSetupDialog() {
        val alertDialogFragment = AlertDialogFragment.newInstance(R.string.tt_notifications_error_title,
                R.string.tt_notifications_error_text, R.string.tt_mobile_alert_dialog_button_ok)
        // The dialog is shown through the activity's fragment manager with no tag.
        alertDialogFragment.show(activity!!.supportFragmentManager, null)
    }

    companion object {
        /**
         * Opening Notification Listener settings screen action. Old APIs.
         */
        const val ACTION_NOTIFICATION_LISTENER_SETTINGS_OLD_APIS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"

        fun newInstance(): EnableNotificationsFragment {
            return EnableNotificationsFragment()
        }

        /**
         * Fills one included step layout, for example stepRootId inc_step2 with stepNumber 2 shows
         * "2" next to the step2 text.
         */
        private fun setInstructionStep(rootView: View, stepRootId: Int, stepNumber: Int, stepText: Int) {
            val view = rootView.findViewById<View>(stepRootId)
            view.findViewById<TextView>(R.id.tv_step_number).text = stepNumber.toString()
            view.findViewById<TextView>(R.id.tv_step_text).setText(stepText)
        }
    }
}
