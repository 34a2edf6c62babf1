/*
 * Shows a waiting screen while a PairingInProgressPresenter pairs the device, and carries out the
 * dialogs and screens the presenter requests through the ViewActions methods. The presenter is
 * built and told to start pairing in onAttach. It receives pause, resume and destroy from the
 * matching lifecycle callbacks and is dropped in onDetach. Dialog buttons report the user's choice
 * back to it.
 */
package com.obsatro.mydrive.gui.connectflow

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.authentication.gui.AlertDialogFragment
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.mydrive.gui.connectflow.presenter.PairingInProgressContract
import com.obsatro.mydrive.gui.connectflow.presenter.PairingInProgressPresenter
import com.obsatro.pnd.PndController

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class PairingInProgressFragment : DaggerFragment(), PairingInProgressContract.ViewActions {

    /**
     * Set in onAttach and cleared in onDetach, and the lifecycle forwards use ?. so they do
     * nothing once it is gone.
     */
    private var mUserActions: PairingInProgressContract.UserActions? = null
    private var mPairingText: TextView? = null

    @Inject
    lateinit var navigator: ConnectFlowNavigator

    @Inject
    lateinit var pndController: PndController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.connect_loading_screen, container, false)

        root.findViewById<TextView>(R.id.tv_title).setText(R.string.tt_connectwait_screen_title)
        // Reminder text that stays as the layout sets it until showText makes it visible.
        mPairingText = root.findViewById(R.id.tv_reminder)

        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mUserActions = PairingInProgressPresenter(this, activity!!, navigator, pndController)
        // Pairing starts as soon as the fragment attaches, which is before onCreateView has run.
        mUserActions!!.startPairing()
    }

    override fun onDetach() {
        mUserActions = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        mUserActions?.pause()
    }

    override fun onResume() {
        super.onResume()
        mUserActions?.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUserActions?.destroy()
    }

    override fun showErrorDialog() {
        // Shown only while attached to an activity, through that activity's fragment manager and
        // with no tag.
        activity?.let {
            AlertDialogFragment.newInstance(R.string.tt_pairing_failed_title,
                    R.string.tt_pairing_failed_message,
                    R.string.tt_mobile_alert_dialog_button_ok).show(it.supportFragmentManager, null)
        }
    }

    override fun showUnpairRequiredDialog() {
        activity?.let {
            // The settings button goes to onDialogSettingsPressed, while both the OK button and
            // cancelling the dialog, for example with back, go to onDialogOkPressed.
            AlertDialog.Builder(it)
                    .setMessage(R.string.alert_dialog_un_pair_bluetooth_message)
                    .setPositiveButton(R.string.alert_dialog_button_settings) { dialog, id ->
                        mUserActions!!.onDialogSettingsPressed()
                    }
                    .setNegativeButton(R.string.tt_mobile_alert_dialog_button_ok) { dialog, id ->
                        mUserActions!!.onDialogOkPressed()
                    }
                    .setOnCancelListener { mUserActions!!.onDialogOkPressed() }
                    .create().show()
        }
    }

    override fun showText() {
        mPairingText!!.visibility = View.VISIBLE
    }

    override fun showBTSettings() {
        // Opens the system Bluetooth settings screen on top of this one.
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    companion object {
        fun newInstance(): PairingInProgressFragment {
            return PairingInProgressFragment()
        }
    }
}
