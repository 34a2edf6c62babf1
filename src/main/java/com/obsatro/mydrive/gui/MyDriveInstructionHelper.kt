package com.obsatro.mydrive.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.obsatro.mydrive.R

/** Fills one numbered instruction step (the step layout included under stepRootId). */
object MyDriveInstructionHelper {

    /** stepText is a string resource; icon a drawable shown after the text, or 0 for none. */
    @JvmStatic
    fun setInstructionStep(root: View, stepRootId: Int, stepNumber: Int, stepText: Int, icon: Int) {
        val step = root.findViewById<View>(stepRootId)
        step.findViewById<TextView>(R.id.tv_step_number).text = stepNumber.toString()
        step.findViewById<TextView>(R.id.tv_step_text).setText(stepText)
        val iconView = step.findViewById<ImageView>(R.id.iv_step_icon)
        if (icon == 0) {
            iconView.visibility = View.GONE
        } else {
            iconView.setImageResource(icon)
            iconView.visibility = View.VISIBLE
        }
    }
}
