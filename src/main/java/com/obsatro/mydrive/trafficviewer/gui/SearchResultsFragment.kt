/*
 * A titled screen for search results whose view comes from inflateTitledScreen with the localized
 * results title. Injection fills its two fields.
 */
package com.obsatro.mydrive.trafficviewer.gui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.utils.inflateTitledScreen

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/** The results of a search, opened with the search's extras as arguments. */
class SearchResultsFragment : DaggerFragment() {

    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mAnalyticsManager: AnalyticsManager

    @Inject
    lateinit var navigator: Navigator

    /**
     * getString needs an attached fragment, which holds during onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflateTitledScreen(container, getString(R.string.tt_mobile_search_results))
}
