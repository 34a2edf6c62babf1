/*
 * Adds a checked state to a text view, so drawables that use state_checked follow setChecked and
 * toggle.
 */
package com.obsatro.mydrive.gui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

class CheckableTextView : AppCompatTextView, Checkable {

    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)
    private var isOn = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot in the state array, so merging the checked state below has room
        // to fit.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        isOn = checked
        // The drawable only picks up the new state after this refresh, so without it the look
        // would lag until something else redraws the view.
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return isOn
    }

    override fun toggle() {
        // change the checked state of the view to the inverse of its current state
        setChecked(!isOn)
    }

}
