package com.obsatro.mydrive.commons.models

/** A screen's logic, bound to its view (the callback) while the view is shown. */
abstract class ViewModel<C : ViewModel.Callback> {
    interface Callback {
        fun onBound()
    }

    fun bind(callback: C) = onBind(callback)

    fun unbind() = onUnbind()

    protected abstract fun onBind(callback: C)

    protected abstract fun onUnbind()
}
