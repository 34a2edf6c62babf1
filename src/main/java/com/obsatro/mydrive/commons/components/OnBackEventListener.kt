package com.obsatro.mydrive.commons.components

/** A screen that takes the Back event; true when it handled it. */
interface OnBackEventListener {
    fun onBackPressed(): Boolean
}
