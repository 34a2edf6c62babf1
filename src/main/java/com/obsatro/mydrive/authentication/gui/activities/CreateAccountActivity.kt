package com.obsatro.mydrive.authentication.gui.activities

import dagger.android.support.DaggerAppCompatActivity

/** A screen that only the app's Dagger component names; nothing opens it. */
class CreateAccountActivity : DaggerAppCompatActivity()
