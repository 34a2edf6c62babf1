/*
 * An ErrorFragmentBase whose message is the tt_mobile_no_network string resource.
 */
package com.obsatro.mydrive.trafficviewer.gui

import com.obsatro.mydrive.R

class NoNetworkErrorFragment : ErrorFragmentBase() {
    override val message = R.string.tt_mobile_no_network
}
