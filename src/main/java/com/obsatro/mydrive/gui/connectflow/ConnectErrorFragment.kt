/*
 * Shows an error screen whose title and message come from two string resource ids passed in
 * through the fragment arguments. newInstance packs the ids into a Bundle, and onCreateView reads
 * them back and fills the views. The done button hands control to the injected navigator's back().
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

class ConnectErrorFragment : DaggerFragment() {

    @Inject
    lateinit var navigator: ConnectFlowNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val fragmentView =
            inflater.inflate(R.layout.connect_error_screen, container, false /* attachToRoot */)

        fragmentView.findViewById<ImageView>(R.id.iv_image)
            .setImageResource(R.drawable.ic_prato_error)

        val titleView = fragmentView.findViewById<TextView>(R.id.tv_title)
        // The arguments must be set the way newInstance sets them; if the fragment were created
        // without arguments, the !! would throw while the view is built.
        titleView.setText(arguments!!.getInt(KEY_TITLE_RESOURCE))

        val messageView = fragmentView.findViewById<TextView>(R.id.tv_error_message)
        messageView.setText(arguments!!.getInt(KEY_MESSAGE_RESOURCE))

        val doneButton = fragmentView.findViewById<Button>(R.id.btn_done)
        doneButton.setOnClickListener { navigator.back() }
        return fragmentView
    }

    override fun onDetach() {
        super.onDetach()
    }


    companion object {
        private const val KEY_TITLE_RESOURCE = "title_resource"
        private const val KEY_MESSAGE_RESOURCE = "message_resource"

        /**
         * Both ids are stored under private keys that only onCreateView reads back. They must be
         * string resource ids, since onCreateView passes each one to TextView.setText(Int).
         */
        fun newInstance(titleResource: Int, messageResource: Int): ConnectErrorFragment {
            val fragment = ConnectErrorFragment()
            val args = Bundle()
            args.putInt(KEY_TITLE_RESOURCE, titleResource);
            args.putInt(KEY_MESSAGE_RESOURCE, messageResource);
            fragment.arguments = args;
            return fragment
        }
    }
}
