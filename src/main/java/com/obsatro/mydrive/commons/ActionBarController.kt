package com.obsatro.mydrive.commons

/** The main screen's action bar, as the screens shown in it drive it. */
interface ActionBarController {
    fun setTitle(title: String)

    fun showPreview(title: String)

    fun closePreview()

    fun showPreviewTitle()

    fun hidePreviewTitle()

    fun enableToolBar()

    fun disableToolBar()

    fun openRoutePlanner()
}
