package com.obsatro.mydrive.trafficviewer.gui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.utils.inflateTitledScreen

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/** A screen that shows an error in place of the content that could not be had. */
abstract class ErrorFragmentBase : DaggerFragment() {

    @Inject
    lateinit var navigator: Navigator

    @get:StringRes
    protected abstract val message: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflateTitledScreen(container, getString(message))
}
