/*
 * Runs the first screen of the connect flow: its connect and skip buttons forward to a
 * ConnectStartPresenter, and it watches the device list to offer reconnecting a paired device
 * during start-up. onCreateView inflates the view, wires the buttons and subscribes to
 * pndController.getDevices(). onActivityCreated, which runs after it, builds the presenter and
 * sends the login analytics event. The dialog's connect button picks the next screen from missing
 * permissions, notification state and the device's phone features, while its cancel button stops
 * all device updates for this view.
 */
package com.obsatro.mydrive.gui.connectflow

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.utils.MyDriveUtils
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.mydrive.gui.connectflow.presenter.ConnectStartContract
import com.obsatro.mydrive.gui.connectflow.presenter.ConnectStartPresenter
import com.obsatro.pnd.PndController
import com.obsatro.pnd.model.NavigationDevice
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ConnectStartFragment : DaggerFragment(), ConnectStartContract.ViewActions {
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var pndController: PndController
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var mUserActions: ConnectStartContract.UserActions

    @Inject
    lateinit var navigator: ConnectFlowNavigator

    @Inject
    lateinit var controller: ConnectFlowController

    /**
     * Holds the dialog currently built for a paired device, or null when none is shown or after it
     * was cancelled. It is kept so that a newer dialog can replace it and onDestroyView can
     * dismiss it.
     */
    private var existingDeviceDialog: AlertDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is assigned here rather than in onCreateView; the button lambdas set there
        // read it only when tapped, which happens after this has run.
        mUserActions =
            ConnectStartPresenter(controller, navigator, analyticsManager)
        this.mUserActions.triggerLoginGoogleAnalytics()
    }

    /**
     * clear() rather than dispose() so the container can be reused when the view is created again.
     * Device updates then no longer reach a destroyed view, nor does an open dialog stay.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        existingDeviceDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView =
            inflater.inflate(R.layout.connect_start_screen, container, false /* attachToRoot */)

        fragmentView.findViewById<TextView>(R.id.tv_title)
            .setText(R.string.tt_pairing_screen_title)

        fragmentView.findViewById<ImageView>(R.id.iv_image)
            .setImageResource(R.drawable.ic_prato_connect)

        val connectButton = fragmentView.findViewById<Button>(R.id.btn_connect_device)
        connectButton.setOnClickListener { view -> mUserActions.onConnectADevicePressed() }

        val skipButton = fragmentView.findViewById<Button>(R.id.btn_skip)
        skipButton.setOnClickListener { view -> mUserActions.onNotNowPressed() }


        // Each emission of the device list is handled on the main thread because it may show a
        // dialog. The subscription lives in compositeDisposable, so clearing that container ends
        // the updates.
        compositeDisposable.add(pndController.getDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { navigationDevices ->
                    val navigationDevice = navigationDevices.filter { it.isValid() && it.isPairable() }
                        .firstOrNull {
                            (it.selected || it.isPairable())
                        }

                    // The dialog appears only in the start-up flow, and only when the chosen
                    // device (the first one in list order that is both valid and pairable) is
                    // already paired.
                    if (controller.inStartUpFlow() && navigationDevice != null && navigationDevice.paired) {
                        showExistingDeviceDialog(navigationDevice)
                    }
                },
                { e -> Log.e(this.javaClass.simpleName, "onCreateView: ", e) }
            ))

        return fragmentView
    }

    private fun showExistingDeviceDialog(navigationDevice: NavigationDevice) {
        // Each matching emission builds a fresh dialog, so the old one is dismissed first to keep
        // dialogs from stacking.
        if (existingDeviceDialog != null) {
            existingDeviceDialog!!.dismiss()
        }

        val alertBuilder = AlertDialog.Builder(context)

        existingDeviceDialog = alertBuilder.setTitle(R.string.connect_flow_existing_device_title)
            .setMessage(
                getString(
                    R.string.connect_flow_existing_device_message,
                    navigationDevice.name
                )
            )
            .setPositiveButton(R.string.connect_flow_existing_device_action_connect) { dialog, which ->
                val permissions = neededPermissionsToEnable()
                // Example: a device with no notification or voice support and a type other than
                // NORMAL gives false, so the user goes straight to openReadyToGo even with
                // permissions missing. With voice support and CAMERA denied,
                // openRequestPermissions is chosen instead.
                val phoneFeaturesSupported =
                    navigationDevice.notificationsSupported() || navigationDevice.voiceSupported() || navigationDevice.type == NavigationDevice.Type.NORMAL
                if (permissions.isNotEmpty() && phoneFeaturesSupported) {
                    navigator.openRequestPermissions()
                } else if (pndController.needsNotificationsEnabled() && phoneFeaturesSupported) {
                    navigator.openEnableNotifications()
                } else {
                    navigator.openReadyToGo()
                }
            }
            .setNegativeButton(R.string.tt_mobile_cancel) { dialog, which ->
                compositeDisposable.clear()
                // The clear above stops further device emissions, so a cancelled dialog is not
                // offered again while this view lives.
                dialog.dismiss()
                existingDeviceDialog = null
            }
            .create()

        existingDeviceDialog?.show()
    }

    /**
     * Checks six permissions in a fixed order and returns those for which
     * MyDriveUtils.checkPermission reports false. An empty list means all are granted, which the
     * connect button treats as nothing to request.
     */
    private fun neededPermissionsToEnable(): ArrayList<String> {
        val denied = ArrayList<String>();
        if (!MyDriveUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
            denied.add(Manifest.permission.CAMERA);
        }
        if (!MyDriveUtils.checkPermission(activity, Manifest.permission.READ_CONTACTS)) {
            denied.add(Manifest.permission.READ_CONTACTS);
        }
        if (!MyDriveUtils.checkPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            denied.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!MyDriveUtils.checkPermission(activity, Manifest.permission.READ_CALL_LOG)) {
            denied.add(Manifest.permission.READ_CALL_LOG);
        }
        if (!MyDriveUtils.checkPermission(activity, Manifest.permission.RECEIVE_SMS)) {
            denied.add(Manifest.permission.RECEIVE_SMS);
        }
        if (!MyDriveUtils.checkPermission(activity, Manifest.permission.SEND_SMS)) {
            denied.add(Manifest.permission.SEND_SMS);
        }

        return denied
    }


    companion object {
        fun newInstance(): ConnectStartFragment {
            return ConnectStartFragment()
        }
    }
}
