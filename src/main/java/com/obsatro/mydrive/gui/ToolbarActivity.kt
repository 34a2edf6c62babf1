/*
 * Helpers that inflate the shared action-bar layout into the Toolbar with id toolbar under a given
 * root, with an Activity receiver or a Fragment argument. The Int overloads turn a string resource
 * into text and treat 0 as no title. Every path ends in a String overload, which sets the
 * back-icon listener and shows the title view only when a title is given.
 */
package com.obsatro.mydrive.gui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.obsatro.mydrive.R

fun Activity.initializeToolbar(
    root: ViewGroup,
    backIconClickListener: View.OnClickListener
) {
    // A null title selects the String? overload, so the toolbar gets no title text.
    initializeToolbar(root, backIconClickListener, null)
}

fun Activity.initializeToolbar(
    root: ViewGroup,
    backIconClickListener: View.OnClickListener,
    title: Int = 0
) {
    // 0 is never a valid resource ID, so it stands for no title instead of being looked up.
    val titleString = if (title == 0) null else getString(title)
    initializeToolbar(root, backIconClickListener, titleString)
}

fun Activity.initializeToolbar(
    root: ViewGroup,
    backIconClickListener: View.OnClickListener,
    title: String? = null
) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    // Not attached during inflation; it is added below, so each call adds another decor view to
    // the same toolbar.
    val decorView = LayoutInflater.from(this)
        .inflate(R.layout.simple_actionbar_layout, toolbar, false)
    val backIcon: ImageView = decorView.findViewById(R.id.iv_actionbar_back_icon)
    backIcon.setOnClickListener(backIconClickListener)
    val titleText: TextView = decorView.findViewById(R.id.tv_actionbar_title)
    // With a null title, the title view keeps the visibility set in the layout.
    title?.apply {
        titleText.visibility = View.VISIBLE
        titleText.text = this
    }
    toolbar.addView(decorView)
}

fun initializeToolbar(
    fragment: Fragment,
    root: ViewGroup,
    backIconClickListener: View.OnClickListener
) {
    initializeToolbar(fragment, root, backIconClickListener, null)
}

fun initializeToolbar(
    fragment: Fragment,
    root: ViewGroup,
    backIconClickListener: View.OnClickListener,
    title: Int = 0
) {
    // Same rule as the Activity version: 0 means no title.
    val titleString = if (title == 0) null else fragment.getString(title)
    initializeToolbar(fragment, root, backIconClickListener, titleString)
}

fun initializeToolbar(
    fragment: Fragment,
    root: ViewGroup,
    backIconClickListener: View.OnClickListener,
    title: String? = null
) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    // The fragment must be attached, so that its context is non-null for the inflater.
    val decorView = LayoutInflater.from(fragment.context)
        .inflate(R.layout.simple_actionbar_layout, toolbar, false)
    val backIcon: ImageView = decorView.findViewById(R.id.iv_actionbar_back_icon)
    backIcon.setOnClickListener(backIconClickListener)
    val titleText: TextView = decorView.findViewById(R.id.tv_actionbar_title)
    title?.apply {
        titleText.visibility = View.VISIBLE
        titleText.text = this
    }
    toolbar.addView(decorView)
}
