/*
 * Shows a six-step "get ready" screen for pairing and passes the user's taps to a presenter, while
 * the fragment itself carries out the presenter's view callbacks. The presenter is built in
 * onAttach from the injected collaborators and disposed in onDetach. The scan button first checks
 * eight runtime permissions and either goes straight to the presenter or asks for the missing
 * ones; the grant callback continues only if every one was granted. Results from the QR reader
 * activity and from the system Bluetooth prompt come back through onActivityResult and are turned
 * into presenter calls. Views are stored in onCreateView and later used with !!, so onStart,
 * showLoading and showMainContent need the view to exist.
 */
package com.obsatro.mydrive.gui.connectflow

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.percentlayout.widget.PercentRelativeLayout

import com.google.android.gms.common.GoogleApiAvailability
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.logging.Log
import com.obsatro.mydrive.commons.utils.MyDriveUtils
import com.obsatro.mydrive.gui.Animations
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.mydrive.gui.connectflow.presenter.ReadyToConnectContract
import com.obsatro.mydrive.gui.connectflow.presenter.ReadyToConnectPresenter
import com.obsatro.mydrive.gui.model.PNDInformation
import com.obsatro.pnd.PndController
import com.obsatro.pnd.bluetooth.BluetoothManager

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * Fragment that shows "get ready to connect" screen and lets you initiate
 * pairing flow with TomTom PND.
 */
@Log(tag = "ConnectReadyFragment")
class ReadyToConnectFragment : DaggerFragment(), ReadyToConnectContract.ViewActions {

    companion object {
        fun newInstance(): ReadyToConnectFragment = ReadyToConnectFragment()

        /**
         * SCAN_QR_CODE and REQUEST_ENABLE_BT are matched in onActivityResult and
         * REQUEST_PERMISSIONS in onRequestPermissionsResult; REQUEST_CODE_RECOVER_PLAY_SERVICES is
         * only handed to the Play Services error dialog.
         */
        private const val SCAN_QR_CODE = 1
        private const val REQUEST_PERMISSIONS = 123
        private const val REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001
        private const val REQUEST_ENABLE_BT = 2
    }

    @Inject lateinit var navigator: ConnectFlowNavigator
    @Inject lateinit var connectFlowController: ConnectFlowController
    @Inject lateinit var bluetoothManager: BluetoothManager
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var pndController: PndController
    /**
     * Holds the presenter; it is lateinit, so any click or callback before onAttach would throw.
     */
    lateinit var mUserActions: ReadyToConnectContract.UserActions

    /**
     * Read from a resource in onCreateView; until then it is 0, which would make the fades in
     * showLoading instant.
     */
    private var mFadeAnimationDurationInMS: Int = 0
    /**
     * Null until onCreateView; every later use dereferences it with !!.
     */
    private var mMainContentLayout: PercentRelativeLayout? = null
    private var mLoadingAnimationLayout: ProgressBar? = null


    override fun onStart() {
        super.onStart()
        // Every start resets the screen to the main content, so a loading state left from before
        // the fragment stopped (for example while the QR reader was open) does not stay on screen.
        showMainContent()
    }

    private fun showMainContent() {
        // Cancels any running fades first; otherwise an animation started by showLoading would
        // keep lowering the content's alpha after it has been reset to 1.
        mMainContentLayout!!.animate().cancel()
        mLoadingAnimationLayout!!.animate().cancel()
        mMainContentLayout!!.visibility = View.VISIBLE
        mMainContentLayout!!.alpha = 1f
        mLoadingAnimationLayout!!.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built after super.onAttach, because DaggerFragment injects the @Inject fields there;
        // reading them before that would throw on the uninitialized lateinit fields.
        mUserActions = ReadyToConnectPresenter(
            this, connectFlowController, navigator, bluetoothManager, analyticsManager, pndController
        )
    }

    override fun onDetach() {
        mUserActions.dispose()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.connect_ready_screen, container, false)

        mLoadingAnimationLayout = contentView.findViewById(R.id.pb_loading)
        mFadeAnimationDurationInMS = resources.getInteger(R.integer.tt_quick_animation_duration_in_ms)
        mMainContentLayout = contentView.findViewById(R.id.prl_main_content)
        // The toolbar's navigation tap goes to the presenter's back handling, not straight to the
        // fragment manager.
        initializeToolbar(this, contentView.findViewById<Toolbar>(R.id.toolbar), {
            mUserActions.onBackPressed()
        }, R.string.tt_mobile_menu_traffic_checker)

        contentView.findViewById<TextView>(R.id.tv_title).setText(R.string.tt_pairingready_screen_title)
        contentView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_prato_android_connect)

        // Each step is an included layout with the same child ids, so setInstructionStep looks
        // them up inside that include's root.
        this.setInstructionStep(contentView, R.id.inc_step1, 1, R.string.tt_pairing_instruction_getready_step1)
        this.setInstructionStep(contentView, R.id.inc_step2, 2, R.string.tt_pairing_instruction_getready_step2)
        this.setInstructionStep(contentView, R.id.inc_step3, 3, R.string.tt_pairing_instruction_getready_step3)
        this.setInstructionStep(contentView, R.id.inc_step4, 4, R.string.tt_pairing_instruction_getready_step4)
        this.setInstructionStep(contentView, R.id.inc_step5, 5, R.string.tt_pairing_instruction_getready_step5)
        this.setInstructionStep(contentView, R.id.inc_step6, 6, R.string.tt_pairing_instruction_getready_step6)

        contentView.findViewById<TextView>(R.id.tv_no_bluetooth)
            .setOnClickListener({ mUserActions.onNoBluetoothPressed() })
        contentView.findViewById<TextView>(R.id.tv_need_help)
            .setOnClickListener({ mUserActions.onNeedHelpPressed() })

        contentView.findViewById<Button>(R.id.btn_scan_code)
            .setOnClickListener {
                // Collects only the permissions not yet held; for example, if camera and both SMS
                // permissions are already granted, the request holds the other five.
                val missingPermissions = ArrayList<String>()
                if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.CAMERA)) {
                    missingPermissions.add(Manifest.permission.CAMERA)
                }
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
                if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.BLUETOOTH_SCAN)) {
                    missingPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
                }
                if (!MyDriveUtils.checkPermission(this.activity, Manifest.permission.BLUETOOTH_CONNECT)) {
                    missingPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                }

                // With nothing missing the scan starts at once; otherwise it continues from
                // onRequestPermissionsResult once the grants are in.
                if (missingPermissions.isEmpty()) {
                    mUserActions.onScanPressed()
                } else {
                    this@ReadyToConnectFragment.requestPermissions(
                        missingPermissions.toTypedArray(),
                        REQUEST_PERMISSIONS
                    )
                }
            }

        return contentView
    }

    /**
     * Looking up tv_step_number and tv_step_text under the include root rather than the whole
     * screen keeps each step from matching the first include's views.
     */
    private fun setInstructionStep(root: View, stepRootId: Int, stepNumber: Int, stepText: Int) {
        val view = root.findViewById<View>(stepRootId)
        view.findViewById<TextView>(R.id.tv_step_number).text = stepNumber.toString()
        view.findViewById<TextView>(R.id.tv_step_text).setText(stepText)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only SCAN_QR_CODE is handled here; the Bluetooth prompt's result is checked separately
        // below.
        when (requestCode) {
            SCAN_QR_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // RESULT_OK means the reader must return an Intent, or the !! throws; if
                        // the extra is absent the null is passed on to the presenter as it is.
                        val qrData = data!!.getParcelableExtra<PNDInformation>("QR_DATA_RESULT_ID")
                        mUserActions.onQRCodeScanSuccess(qrData)
                    }
                    Activity.RESULT_CANCELED -> {
                        // Scanning was cancelled, nothing to do
                    }
                    // Result reported by the scanner when Play Services must be updated
                    3 -> {
                        mUserActions.onUpdatePlayServicesRequired()
                    }
                    else -> {
                        // Every other result code from the reader, apart from OK, cancel and 3, is
                        // reported as a failed scan.
                        mUserActions.onQRCodeScanFailed()
                    }
                }
            }
        }

        // Only an accepted prompt moves on; if the user declines, the screen stays as it is.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            // Set Dialog was dismissed, bluetooth is now on.
            // Move to the next screen.
            mUserActions.onBluetoothDialogDismissed()
        }
    }

    override
    /**
     * Called by the presenter; the reader's outcome comes back to onActivityResult under
     * SCAN_QR_CODE, and the transition animation is applied after the activity has been started.
     */
    fun scanQRCode() {
        startActivityForResult(Intent(context, QRCodeReaderActivity::class.java), SCAN_QR_CODE)
        Animations.nextScreenAnimation(activity)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults, as for an interrupted request, is not allowed.
        val permissionsAllowed = grantResults.isNotEmpty() && grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
        // One denial out of the eight requested means no scan: the call falls through to super and
        // the user stays on this screen.
        if (requestCode == REQUEST_PERMISSIONS && permissionsAllowed) {
            mUserActions.onScanPressed()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun showEnablingBluetoothDialog() {
        // getDefaultAdapter returns null on hardware with no Bluetooth, so the prompt would be
        // meaningless and only a toast is shown.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) { // Device does not support Bluetooth
            Toast.makeText(activity, "Bluetooth not supported.", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The user's answer returns through onActivityResult with REQUEST_ENABLE_BT.
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
    }

    override fun showUpdatePlayServicesMessage() {
        val apiAvailability = GoogleApiAvailability.getInstance()
        // The dialog is built for the device's current Play Services status; getErrorDialog
        // returns null when that status has no resolution dialog, which is why show is called with
        // ?.
        val errorDialog = apiAvailability.getErrorDialog(
            this.activity,
            apiAvailability.isGooglePlayServicesAvailable(this.context), REQUEST_CODE_RECOVER_PLAY_SERVICES
        )
        errorDialog?.show()
    }

    /**
     * Cross-fades the spinner in and the content out over the same duration; the content stays
     * VISIBLE at alpha 0, which is why showMainContent restores alpha as well as visibility.
     */
    override fun showLoading() {
        mLoadingAnimationLayout!!.visibility = View.VISIBLE
        // Start with alpha = 0 and fade in
        mLoadingAnimationLayout!!.alpha = 0f
        // Make sure main content layout is visible because it might be 0
        // at this point
        mMainContentLayout!!.alpha = 1f
        // ViewPropertyAnimator starts by itself on the next frame, so no start call is needed;
        // both fades run in parallel.
        mLoadingAnimationLayout!!.animate()
            .alpha(1f)
            .setDuration(mFadeAnimationDurationInMS.toLong())
        // now fade out the main layout
        val fadeOutAlpha = 0f
        mMainContentLayout!!.animate()
            .alpha(fadeOutAlpha)
            .setDuration(mFadeAnimationDurationInMS.toLong())
    }
}
