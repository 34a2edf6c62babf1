package com.obsatro.mydrive.gui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that also tells how tall its content is, so that its screen can tell when the
 * expanded sheet covers the whole window. Set as the sheet's layout_behavior.
 */
class LimitedBottomSheetBehaviour<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    private var sheet: V? = null

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheet = child
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    fun setBottomSheetCallback(callback: BottomSheetCallback) {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)

            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
        })
    }

    /** The height of the sheet's content (its first child), 0 before the sheet is laid out. */
    fun getChildHeight(): Int = sheet?.let { (it as? ViewGroup)?.getChildAt(0)?.height ?: it.height } ?: 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <V : View> from(view: V): LimitedBottomSheetBehaviour<V> =
            (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as LimitedBottomSheetBehaviour<V>
    }
}
