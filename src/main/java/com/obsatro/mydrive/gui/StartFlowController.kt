package com.obsatro.mydrive.gui

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Leads the app's start-up: the screens a first run passes through before the main screen.
 */
@Singleton
class StartFlowController
@Inject
constructor(private val context: Context)
