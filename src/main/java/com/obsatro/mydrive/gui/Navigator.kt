/*
 * Central navigation entry point. Its methods log a screen hit through AnalyticsManager and pass
 * fragment, dialog and route-planner changes to the bound Executor. bindExecutor attaches the
 * Executor and unbindExecutor detaches it; while none is bound, executor calls are skipped but
 * analytics hits are still sent. As a singleton it holds one executor at a time, so binding again
 * replaces the previous one. back() runs a fixed chain of handlers and exits the app when none of
 * them takes the event.
 */
package com.obsatro.mydrive.gui

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.components.ErrorDialogFragment
import com.obsatro.mydrive.commons.components.OnBackEventListener
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.gui.activities.views.RoutePlannerView
import com.obsatro.mydrive.gui.fragments.favorites.AddFavoriteSearchFragment
import com.obsatro.mydrive.gui.fragments.favorites.FavoritesFragment
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment
import com.obsatro.mydrive.gui.fragments.preview.photos.PhotoPreviewFragment
import com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment
import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment
import com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment
import com.obsatro.mydrive.trafficviewer.gui.MapFragment
import com.obsatro.mydrive.trafficviewer.gui.NoNetworkErrorFragment
import com.obsatro.mydrive.trafficviewer.gui.SearchResultsFragment

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Navigator @Inject constructor(
    val analyticsManager: AnalyticsManager
) {
    /**
     * Null before bindExecutor and after unbindExecutor; every use goes through ?., so calls
     * during that time do nothing.
     */
    private var executor: Executor? = null

    /**
     * Operations the host performs. closeDrawer, popBackStack and handleBackOnToolbar report
     * whether they handled the back press, and back() depends on that result.
     */
    interface Executor {
        fun replaceFragment(fragment: Fragment)
        fun replaceFragmentWithTag(fragment: Fragment, tag: String, forceReplace: Boolean)
        fun updateMapArguments(mapBundle: Bundle)
        fun clearBackStack()
        fun showDialogFragment(dialogFragment: DialogFragment)
        fun popBackStack(): Boolean
        fun exitApplication()
        fun addFragment(fragment: Fragment)
        fun getTopFragment(): Fragment?
        fun getMapTopChildFragment(): Fragment?
        fun closeDrawer(): Boolean

        fun openRoutePlanner(routePlannerItinerary: Itinerary)
        fun openRoutePreview(id: String)
        fun closeRoutePlanner()
        fun handleBackOnToolbar(): Boolean
    }

    fun bindExecutor(executor: Executor) {
        this.executor = executor
    }

    fun unbindExecutor() {
        this.executor = null
    }

    @JvmOverloads
    fun home(extras: Bundle? = null) {
        analyticsManager.sendScreenHit(MapFragment::class.java.simpleName)

        // Clears the fragment stack and closes the route planner; openMap does the same but leaves
        // the planner open.
        executor?.clearBackStack()
        executor?.closeRoutePlanner()

        // Map arguments change only when extras are given; null leaves the map's current
        // arguments.
        extras?.let { executor?.updateMapArguments(it) }
    }

    /**
     * The hit is logged under the fragment's simple class name, e.g. RoutesFragment.
     */
    fun replaceFragment(frg: Fragment) {
        analyticsManager.sendScreenHit(frg.javaClass.simpleName)

        executor?.replaceFragment(frg)
    }

    fun openMyRoutes() {
        // Clearing first makes the routes list sit directly above the map instead of above earlier
        // screens.
        executor?.clearBackStack()
        replaceFragment(RoutesFragment())
    }

    fun openPhotoPreview(photos: List<String>) {
        // Added on top rather than replacing, and no screen hit is sent for it.
        executor?.addFragment(PhotoPreviewFragment.newInstance(photos))
    }

    fun openMyPlaces() = replaceFragment(FavoritesFragment())

    fun openRoadTrips(category: String) = replaceFragment(
        RoadTripsFragment().apply {
            this.category = category
        }
    )

    fun openSearch(extras: Bundle) {
        // If any fragment is on top, one is popped first, so a new search replaces the last search
        // screen instead of stacking on it.
        if (executor?.getTopFragment() != null) {
            executor?.popBackStack()
        }

        replaceFragment(
            SearchResultsFragment().apply {
                arguments = extras
            }
        )
    }

    fun openAddFavoriteSearch(itemType: AddFavoriteFragment.FavoriteType) {
        replaceFragment(AddFavoriteSearchFragment.newInstance(itemType))
    }

    fun openRoutePreview(id: String) {
        // Logs the hit here because the executor opens the preview itself, not through
        // replaceFragment.
        analyticsManager.sendScreenHit(RoutePreviewFragment::class.java.simpleName)

        executor?.openRoutePreview(id)
    }

    fun openSaveRoute(itinerary: Itinerary) = replaceFragment(SaveRouteFragment.newInstance(itinerary))

    fun openRoutePlanner(routePlannerItinerary: Itinerary) {
        analyticsManager.sendScreenHit(RoutePlannerView::class.java.simpleName)

        executor?.clearBackStack()
        executor?.openRoutePlanner(routePlannerItinerary)
    }

    @JvmOverloads
    fun openMap(extras: Bundle? = null) {
        analyticsManager.sendScreenHit(MapFragment::class.java.simpleName)

        executor?.clearBackStack()

        extras?.let { executor?.updateMapArguments(it) }
    }

    fun showNoNetwork() {
        replaceFragment(NoNetworkErrorFragment())
    }

    /**
     * Defaults to the generic error string; the hit is logged under the dialog's class name.
     */
    fun showError(stringId: Int = R.string.tt_mobile_error0) {
        ErrorDialogFragment.newInstance(stringId).let {
            analyticsManager.sendScreenHit(it.javaClass.simpleName)
            executor?.showDialogFragment(it)
        }
    }

    /**
     * The order matters. An open drawer closes first, then the top fragment may handle the press,
     * then the back stack pops, then the toolbar may handle it; only when all four return false
     * does the app exit. The result is always true.
     */
    fun back(): Boolean {
        if (handleBackEventInDrawer()) {
            return true
        }
        if (handleBackEventInFragment()) {
            return true
        }
        if (handleBackEventInBackStack()) {
            return true
        }
        if (handleBackEventInMapDecoration()) {
            return true
        }

        exitApplication()
        return true
    }

    fun exitApplication() {
        executor?.exitApplication()
    }

    private fun handleBackEventInDrawer(): Boolean {
        // With no executor bound this returns false, as do the other handlers, so back() reaches
        // exitApplication, which then does nothing.
        return executor?.closeDrawer() ?: false
    }

    private fun handleBackEventInFragment(): Boolean {
        val topFragment = executor?.getTopFragment()
        // A null top fragment, or one that is not an OnBackEventListener, counts as not handled.
        return if (topFragment is OnBackEventListener) {
            topFragment.onBackPressed()
        } else {
            false
        }
    }

    private fun handleBackEventInBackStack(): Boolean {
        return executor?.popBackStack() ?: false
    }

    private fun handleBackEventInMapDecoration(): Boolean {
        return executor?.handleBackOnToolbar() ?: false
    }
}
