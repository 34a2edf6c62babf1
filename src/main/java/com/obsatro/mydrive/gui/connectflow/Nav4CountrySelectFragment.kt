/*
 * Asks one yes/no question during the connection flow and sends each answer to a different next
 * screen through the injected ConnectFlowNavigator. "Yes" opens the NAV4 SPP pairing instructions,
 * "No" opens the no-pairing-needed screen, and the toolbar's back action goes back one step in the
 * flow. The fragment holds no state of its own.
 */
package com.obsatro.mydrive.gui.connectflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.logging.Log
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * This fragment asks the key question whether the standard NAV4 SPP-pairing should be used or no pairing is needed
 */
@Log(tag = "ConnectNav4CountrySelectFragment")
class Nav4CountrySelectFragment : DaggerFragment() {

    @Inject
    lateinit var navigator: ConnectFlowNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.connect_nav4_country_selection_screen, container, false) as ViewGroup
        initializeToolbar(this, rootView) { navigator.back() }

        rootView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_prato_locale)
        // Both buttons are found as plain Views, so any clickable view type in the layout works.
        rootView.findViewById<View>(R.id.btn_yes).setOnClickListener { navigator.openNav4SppInstructions() }
        rootView.findViewById<View>(R.id.btn_no).setOnClickListener { navigator.openNoNeedToPair() }
        return rootView
    }

    companion object {
        /**
         * Takes no arguments, so nothing has to be restored from a bundle.
         */
        fun newInstance(): Nav4CountrySelectFragment {
            return Nav4CountrySelectFragment()
        }
    }
}
