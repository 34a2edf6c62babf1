/*
 * Builds the connect help screen: a toolbar whose navigation callback calls navigator.back(), an
 * image, and two text views that hold HTML-formatted links. Each link text comes from formatting a
 * string resource with other resources as arguments and then parsing the result with
 * Html.fromHtml. LinkMovementMethod is set on each view so the parsed links react to taps. The
 * screen keeps no state beyond the injected navigator.
 */
package com.obsatro.mydrive.gui.connectflow

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.logging.Log
import com.obsatro.mydrive.commons.utils.LinksUtils
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator
import dagger.android.support.DaggerFragment
import javax.annotation.ParametersAreNonnullByDefault
import javax.inject.Inject

@Log(tag = "ConnectHelpFragment")
@ParametersAreNonnullByDefault
class ConnectHelpFragment : DaggerFragment() {

    @Inject
    lateinit var navigator: ConnectFlowNavigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val fragmentView =
            inflater.inflate(R.layout.connect_help_screen, container, false /* attachToRoot */)
        val toolbar: Toolbar = fragmentView.findViewById(R.id.toolbar)
        initializeToolbar(
            this, toolbar
        ) { navigator.back() }

        fragmentView.findViewById<ImageView>(R.id.iv_image)
            .setImageResource(R.drawable.ic_prato_connect);

        val videoView = fragmentView.findViewById<TextView>(R.id.tv_video)
        // Without this movement method, the anchors produced by fromHtml would render but would
        // not respond to taps.
        videoView.movementMethod = LinkMovementMethod.getInstance()
        videoView.text = Html.fromHtml(
            getString(
                R.string.tt_pairing_instruction_help_video_link,
                getString(R.string.tt_pairing_instruction_help_video_link_text)
            )
        )

        val faqsView = fragmentView.findViewById<TextView>(R.id.tv_faqs)
        faqsView.movementMethod = LinkMovementMethod.getInstance()
        // The first format argument is the partial link resource passed through
        // LinksUtils.getFAQLinkForConnectFlow, and the second is the visible link text; the
        // formatted result is parsed as HTML below.
        val faqLink = getString(
            R.string.tt_pairing_instruction_help_faq_link_partial_http,
            LinksUtils.getFAQLinkForConnectFlow(getString(R.string.tt_pairing_instruction_help_faq_link_partial_link)),
            getString(R.string.tt_pairing_instruction_help_faq_link_text)
        )
        faqsView.text = Html.fromHtml(faqLink)

        return fragmentView
    }

    companion object {
        fun newInstance(): ConnectHelpFragment {
            return ConnectHelpFragment()
        }
    }
}
