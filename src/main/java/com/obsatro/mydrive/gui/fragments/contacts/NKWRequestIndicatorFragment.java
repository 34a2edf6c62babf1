package com.obsatro.mydrive.gui.fragments.contacts;

import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase;

import javax.inject.Inject;

/** A screen that only the app's Dagger component names; nothing opens it. */
public class NKWRequestIndicatorFragment extends NKWRequestIndicatorFragmentBase {
    @Inject
    Navigator navigator;
}
