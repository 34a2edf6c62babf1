/*
 * Shows a tutorial screen: it inflates the layout, gives the toolbar a back action that finishes
 * the activity, and fills three numbered steps; the base class closes it once the saved device is
 * connected.
 */
package com.obsatro.mydrive.gui.activities

import android.os.Bundle
import android.view.ViewGroup

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.MyDriveInstructionHelper
import com.obsatro.mydrive.gui.initializeToolbar

/**
 * How to connect the device from its own Bluetooth menu, step by step.
 */
class HowToConnectActivity : BaseTutorialActivityWithBluetooth() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.how_to_connect_screen)
        val root = findViewById<ViewGroup>(R.id.ll_how_to_connect)
        initializeToolbar(root, { finish() }, R.string.tt_how_to_connect_title)
        // Passing 0 as icon makes the helper hide the icon view, so none of the three steps shows
        // an icon.
        MyDriveInstructionHelper.setInstructionStep(root, R.id.inc_step1, 1, R.string.tt_how_to_connect_step1, 0)
        MyDriveInstructionHelper.setInstructionStep(root, R.id.inc_step2, 2, R.string.tt_how_to_connect_step2, 0)
        MyDriveInstructionHelper.setInstructionStep(root, R.id.inc_step3, 3, R.string.tt_how_to_connect_step3, 0)
    }
}
