package com.obsatro.mydrive.gui.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obsatro.mydrive.R

/** A plain screen that shows just its title, for screens whose own content is not built here. */
fun LayoutInflater.inflateTitledScreen(container: ViewGroup?, title: CharSequence): View =
    inflate(R.layout.fragment_titled_screen, container, false).apply {
        findViewById<TextView>(R.id.tv_screen_title).text = title
    }
