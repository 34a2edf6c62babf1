/*
 * Shows the paired device screen by reusing the no-need-to-pair layout with its own image and
 * button label, and lets the user start the connect flow to pair a different device. The button
 * starts ConnectFlowActivity for a result from the host activity; onActivityResult records an OK
 * result in a flag, and onResume then sends the user home through navigator. While attached it
 * hides the host's toolbar through ActionBarController and turns it back on at detach.
 */
package com.obsatro.mydrive.gui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.gui.Animations
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity
import com.obsatro.pnd.persistance.NavigationDeviceDatabase

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class YourTomTomDeviceFragment : DaggerFragment() {
    private var mActionBarController: ActionBarController? = null
    /**
     * Set only by an OK result for REQUEST_SELECT_DEVICE and never cleared, so once true every
     * later resume of this fragment goes home.
     */
    private var mNewDevicePaired = false

    companion object {
        /**
         * Matched in onActivityResult to pick out the result of the connect flow started by the
         * button.
         */
        const val REQUEST_SELECT_DEVICE = 101
    }

    @Inject
    lateinit var navigator: Navigator

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity
        try {
            // A null activity passes this nullable cast and leaves the controller null, so toolbar
            // calls are then skipped; an activity that is not an ActionBarController throws with a
            // message naming it.
            mActionBarController = activity as ActionBarController?
            mActionBarController?.disableToolBar()
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ActionBarController")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the disableToolBar call made in onActivityCreated.
        mActionBarController?.enableToolBar()
    }

    override fun onResume() {
        super.onResume()
        if (mNewDevicePaired) {
            navigator.home()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.connect_no_need_to_pair_screen, container, false)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // Toolbar navigation goes home instead of popping back.
        initializeToolbar(this, toolbar, { navigator.home() }, R.string.tt_mobile_menu_yourdevice)

        val imageView = view.findViewById<ImageView>(R.id.iv_image)
        imageView.setImageResource(R.drawable.ic_prato_set)

        val buttonDone = view.findViewById<Button>(R.id.btn_next)
        buttonDone.setText(R.string.tt_pair_a_different_device)
        buttonDone.setOnClickListener {
            val intent = Intent(context, ConnectFlowActivity::class.java)
            intent.putExtra("map_at_end", false)
            intent.putExtra("in_start_up_flow", false)
            intent.putExtra("ready_to_connect", true)
            // The request is started on the activity, not the fragment, so the result reaches this
            // fragment's onActivityResult only if the host activity passes it on.
            activity!!.startActivityForResult(intent, REQUEST_SELECT_DEVICE)
            Animations.nextScreenAnimation(activity)
        }

        return view
    }

    private fun addTestDevice(@Suppress("UNUSED_PARAMETER") v: View): Boolean {
        NavigationDeviceDatabase.addTestDevice(activity!!)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_DEVICE && resultCode == Activity.RESULT_OK) {
            mNewDevicePaired = true
        }
    }
}
