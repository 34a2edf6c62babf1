/*
 * Asks for the contacts, phone state, call log and SMS permissions, then moves on according to a
 * startup flag stored in the fragment's arguments. In the startup flow a "not now" button skips
 * the request, and the next screen depends on whether the device controller still needs
 * notifications enabled. Outside it, "not now" is hidden and both the toolbar's back and a
 * finished grant pop the back stack. Instances should come from newInstance so the flag is
 * present; without it the fragment acts as if not in the startup flow.
 */
package com.obsatro.mydrive.gui.connectflow

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.utils.MyDriveUtils
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.pnd.PndController

import dagger.android.support.DaggerFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RequestPermissionsFragment : DaggerFragment() {
    /**
     * Set through newInstance and kept in the arguments, so a recreated fragment reads it again.
     */
    private val startupFlow get() = arguments?.getBoolean(STARTUP_FLOW) == true
    /**
     * Matched only in this fragment's onRequestPermissionsResult; it has the same value as the
     * code in ReadyToConnectFragment, but each fragment receives its own results.
     */
    private val REQUEST_PERMISSIONS = 123

    @Inject lateinit var navigator: ConnectFlowNavigator
    @Inject lateinit var pndController: PndController
    /**
     * Cleared on every pause, so any subscription added to it lasts only while the fragment is
     * resumed.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.fragment_request_permissions, container, false)

        val allowPermissionButton = contentView.findViewById<Button>(R.id.give_permission)
        val notNowButton = contentView.findViewById<Button>(R.id.btn_not_now)
        notNowButton.setOnClickListener {
            nextScreen()
        }

        // Outside the startup flow the user got here from another screen, so a back toolbar
        // replaces the skip button.
        if (!startupFlow) {
            initializeToolbar(this, contentView.findViewById(R.id.toolbar), {
                this.parentFragmentManager.popBackStack()
            }, "")
            notNowButton.visibility = View.GONE
        }

        allowPermissionButton.setOnClickListener {
            // Only missing permissions are requested; if all five are already granted, the flow
            // moves on without a system dialog.
            val missingPermissions = ArrayList<String>()
            if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.READ_CONTACTS)) {
                missingPermissions.add(Manifest.permission.READ_CONTACTS)
            }
            if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.READ_PHONE_STATE)) {
                missingPermissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.READ_CALL_LOG)) {
                missingPermissions.add(Manifest.permission.READ_CALL_LOG)
            }
            if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.RECEIVE_SMS)) {
                missingPermissions.add(Manifest.permission.RECEIVE_SMS)
            }
            if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.SEND_SMS)) {
                missingPermissions.add(Manifest.permission.SEND_SMS)
            }

            if (missingPermissions.isEmpty()) {
                nextScreen()
            } else {
                this@RequestPermissionsFragment.requestPermissions(
                    missingPermissions.toTypedArray(),
                    REQUEST_PERMISSIONS
                )
            }
        }

        return contentView
    }

    override fun onPause() {
        compositeDisposable.clear()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults, as for an interrupted request, is not allowed.
        val permissionsAllowed = grantResults.isNotEmpty() && grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
        // If any permission is denied, the user stays on this screen and can tap again or, in the
        // startup flow, skip.
        if (requestCode == REQUEST_PERMISSIONS && permissionsAllowed) {
            nextScreen()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Shared by "not now", an already complete set of grants and a successful request, so all
     * three lead to the same destination.
     */
    private fun nextScreen() {
        if (startupFlow) {
            if (pndController.needsNotificationsEnabled()) {
                navigator.openEnableNotifications()
            } else {
                navigator.openReadyToGo()
            }
        } else {
            this.parentFragmentManager.popBackStack()
        }
    }

    companion object {
        private const val STARTUP_FLOW = "startup_flow"

        fun newInstance(startupFlow: Boolean): RequestPermissionsFragment {
            val fragment = RequestPermissionsFragment()
            // The flag is kept in the arguments Bundle, which the system keeps when it recreates
            // the fragment.
            fragment.arguments = Bundle().apply { putBoolean(STARTUP_FLOW, startupFlow) }
            return fragment
        }
    }
}
