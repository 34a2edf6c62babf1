package com.obsatro.mydrive.gui.fragments;

import com.obsatro.mydrive.gui.Navigator;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

/** A screen that only the app's Dagger component names; nothing opens it. */
public class NKWRequestIndicatorFragmentBase extends DaggerFragment {
    @Inject
    Navigator navigator;
}
