/*
 * Shows the final connect screen with a title, an image and a done button that calls
 * navigator.finishWithSuccess(). While building the view it also marks the "SkipStartUpFlow" tag
 * as done with the Once library.
 */
package com.obsatro.mydrive.gui.connectflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jonathanfinerty.once.Once

class ConnectSuccessfulFragment : DaggerFragment() {
    @Inject
    lateinit var navigator: ConnectFlowNavigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView =
            inflater.inflate(R.layout.connect_end_screen, container, false /* attachToRoot */)

        fragmentView.findViewById<TextView>(R.id.tv_title).setText(R.string.tt_connect_end_title)
        fragmentView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_prato_set)
        val finishButton = fragmentView.findViewById<Button>(R.id.btn_done)
        // The tag is marked when the view is created, not when the button is tapped, so it is
        // recorded even if the user leaves this screen without pressing done.
        Once.markDone("SkipStartUpFlow")
        finishButton.setOnClickListener { navigator.finishWithSuccess() }
        return fragmentView
    }

    companion object {
        fun newInstance(): ConnectSuccessfulFragment {
            return ConnectSuccessfulFragment()
        }
    }
}
