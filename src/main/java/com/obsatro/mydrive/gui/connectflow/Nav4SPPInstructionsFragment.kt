/*
 * Shows the manual serial-port pairing steps for a NAV4 device and moves the connect flow on once
 * that device connects or the user confirms. On view creation it fills three instruction steps and
 * makes sure a NAV4 device is selected on a background thread. It also watches the saved device so
 * that the first connected NAV4 opens the ready-to-go screen. The toolbar back action removes the
 * fake NAV4 device before navigating back.
 */
package com.obsatro.mydrive.gui.connectflow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.logging.Log
import com.obsatro.mydrive.gui.Animations
import com.obsatro.mydrive.gui.MyDriveInstructionHelper
import com.obsatro.mydrive.gui.activities.HowToConnectActivity
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.pnd.PndController
import com.obsatro.pnd.model.NavigationDevice

import dagger.android.support.DaggerFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jonathanfinerty.once.Once

@Log(tag = "ConnectNav4SPPInstructionsFragment")
class Nav4SPPInstructionsFragment : DaggerFragment() {

    @Inject
    lateinit var controller: ConnectFlowController

    @Inject
    lateinit var navigator: ConnectFlowNavigator

    @Inject
    lateinit var pndController: PndController

    /**
     * Holds the saved-device subscription made in onCreateView until onDestroyView clears it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.connect_nav4_spp_instructions_screen,
                container,
                false) as ViewGroup

        initializeToolbar(this, view) { back() }
        view.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_tt_services_large)
        view.findViewById<TextView>(R.id.tv_title).setText(R.string.tt_connect_manualspp_title)
        // Fills the three included step layouts with the numbers 1, 2 and 3 and their matching
        // texts.
        MyDriveInstructionHelper.setInstructionStep(view,
                R.id.inc_step1,
                1,
                R.string.tt_connect_manualspp_step1,
                0)
        MyDriveInstructionHelper.setInstructionStep(view,
                R.id.inc_step2,
                2,
                R.string.tt_connect_manualspp_step2,
                0)
        MyDriveInstructionHelper.setInstructionStep(view,
                R.id.inc_step3,
                3,
                R.string.tt_connect_manualspp_step3,
                0)
        view.findViewById<View>(R.id.tv_need_help)
                .setOnClickListener({ startTutorial() })
        val buttonView = view.findViewById<View>(R.id.btn_ok)
        // Selects a NAV4 device when the known devices contain none
        Schedulers.computation()
                .scheduleDirect {
                    // Blocks this background thread until getDevices emits its first list, so the
                    // check below works on one snapshot of the known devices.
                    val devices = pndController.getDevices()
                            .blockingFirst()
                    if (devices.none { it.type == NavigationDevice.Type.NAV4 }) {
                        pndController.setSelectedDevice(NavigationDevice.nav4(activity!!)).blockingAwait()
                    }
                }

        // After the filter every item is connected, so map always yields true and
        // distinctUntilChanged lets only the first through. Emissions of connected NAV4,
        // disconnected NAV4, connected NAV4 reach readyToGo once per subscription. Errors are only
        // logged.
        compositeDisposable.add(pndController.getSavedDevice()
                        .filter { it.type == NavigationDevice.Type.NAV4 && it.connected }
                        .map { it.connected }
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            readyToGo()
                        }, { e -> android.util.Log.e(this.javaClass.simpleName, "onCreateView: ", e) })
        )

        // Manual confirmation takes the same path as the automatic connection, so both navigate
        // and record the Once tag.
        buttonView.setOnClickListener {
            readyToGo()
        }
        return view
    }

    /**
     * Navigates to the ready-to-go screen first, then marks the tag as done with Once.
     */
    private fun readyToGo() {
        navigator.openReadyToGo()
        Once.markDone("ConnectNav4SPPInstructions")
    }

    override fun onDestroyView() {
        // clear disposes the subscription but keeps the container usable for a recreated view, and
        // it stops the stream from navigating after this view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    fun back() {
        // Runs on a computation thread because the removal is awaited blockingly, and
        // navigator.back is called only after the fake device has been removed.
        Schedulers.computation()
                .scheduleDirect {
                    pndController.removeFakeNav4Device()
                            .blockingAwait()
                    navigator.back()
                }
    }

    private fun startTutorial() {
        // Opens the how-to-connect tutorial activity, then applies the next-screen transition
        // animation.
        val intent = Intent(context, HowToConnectActivity::class.java)
        startActivity(intent)
        Animations.nextScreenAnimation(activity)
    }

    companion object {
        fun newInstance(): Nav4SPPInstructionsFragment {
            return Nav4SPPInstructionsFragment()
        }
    }
}
