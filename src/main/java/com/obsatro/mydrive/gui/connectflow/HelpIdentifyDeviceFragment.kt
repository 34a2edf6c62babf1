/*
 * Shows a four-step guide for identifying a suitable device and offers a way out when the user has
 * none. The "no device" button sends an analytics event, starts PromotePNDActivity for a result
 * and clears the stored device list. The subscription for that clearing is kept in
 * compositeDisposable until the view is destroyed. When PromotePNDActivity returns RESULT_OK, the
 * start-up flow is marked as skipped and the connection flow ends with success.
 */
package com.obsatro.mydrive.gui.connectflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.logging.Log
import com.obsatro.mydrive.gui.Animations
import com.obsatro.mydrive.gui.MyDriveInstructionHelper
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.activities.PromotePNDActivity
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.pnd.PndController

import dagger.android.support.DaggerFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import jonathanfinerty.once.Once

/**
 * Shows Instructions on how a suitable device can be identified. Allows to continue to a screen where the plug in device is explicitly indicated as not compatible
 */
@Log(tag = "ConnectHelpIdentifyDeviceFragment")
class HelpIdentifyDeviceFragment : DaggerFragment() {

    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager
    @Inject
    lateinit var navigator: ConnectFlowNavigator
    @Inject
    lateinit var controller: ConnectFlowController
    @Inject
    lateinit var pndController: PndController

    /**
     * Created once per fragment instance; cleared, not disposed, in onDestroyView so that a
     * recreated view can add to it again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.connect_help_identify_screen, container, false) as ViewGroup
        // The toolbar's back action steps back through the connection flow navigator rather than
        // finishing the activity.
        initializeToolbar(this, rootView) { navigator.back() }

        rootView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_help_large)
        rootView.findViewById<TextView>(R.id.tv_title).setText(R.string.tt_connect_helpidentify)

        // Steps 1, 3 and 4 pass 0 as the last argument, while step 2 passes R.drawable.ic_help.
        MyDriveInstructionHelper.setInstructionStep(rootView, R.id.inc_step1, 1, R.string.tt_connect_helpidentify_step1, 0)
        MyDriveInstructionHelper.setInstructionStep(rootView, R.id.inc_step2, 2, R.string.tt_connect_helpidentify_step2, R.drawable.ic_help)
        MyDriveInstructionHelper.setInstructionStep(rootView, R.id.inc_step3, 3, R.string.tt_connect_helpidentify_step3, 0)
        MyDriveInstructionHelper.setInstructionStep(rootView, R.id.inc_step4, 4, R.string.tt_connect_helpidentify_step4, 0)

        rootView.findViewById<Button>(R.id.btn_no_device).setOnClickListener {
            mAnalyticsManager.sendEventHit(TAG, "PAIRING_FLOW", "NO_DEVICE_SELECTED", null)
            //When the No Device Selected button is pressed, the list if devices is cleared.
            val intent = Intent(context, PromotePNDActivity::class.java)
            // FIXME: This context is weird........
            val bundle = Bundle()
            // The "no_device" label travels as an extra to the started activity.
            bundle.putString("analytics_label", "no_device")
            intent.putExtras(bundle)
            // The request code is checked in onActivityResult to recognise this activity's result.
            startActivityForResult(intent, REQUEST_PROMOTE_PND)
            Animations.nextScreenAnimation(activity)
            // Clearing starts right after the activity is launched, so it can still be running
            // while the new screen opens.
            compositeDisposable.add(pndController.clearDevices().subscribe())
        }
        return rootView
    }

    override fun onDestroyView() {
        // clear() disposes a clearDevices subscription that is still pending when the view goes
        // away.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, and a cancelled or failed result, leaves the flow where it is.
        if (requestCode == REQUEST_PROMOTE_PND && resultCode == Activity.RESULT_OK) {
            // Marks "SkipStartUpFlow" done just before the flow is finished with success.
            Once.markDone("SkipStartUpFlow")
            navigator.finishWithSuccess()
        }
    }

    companion object {
        private const val TAG = "ConnectHelpIdentifyDevice"
        private const val REQUEST_PROMOTE_PND = 1

        fun newInstance() = HelpIdentifyDeviceFragment()
    }
}
