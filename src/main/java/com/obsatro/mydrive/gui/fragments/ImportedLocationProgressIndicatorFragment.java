package com.obsatro.mydrive.gui.fragments;

import com.obsatro.mydrive.gui.Navigator;

import javax.inject.Inject;

/** A screen that only the app's Dagger component names; nothing opens it. */
public class ImportedLocationProgressIndicatorFragment extends NKWRequestIndicatorFragmentBase {
    @Inject
    Navigator navigator;
}
