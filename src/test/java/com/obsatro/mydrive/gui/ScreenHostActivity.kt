package com.obsatro.mydrive.gui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.FakeAnalyticsManagerImpl
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.dagger.modules.CacheModule
import com.obsatro.mydrive.dagger.modules.RepositoryModule
import com.obsatro.mydrive.gui.activities.views.RoutePlannerView
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment
import com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment
import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment
import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment
import com.obsatro.mydrive.trafficviewer.gui.MapFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerFragment
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * Test-only stand-in for the app's main screen: a title line over the map, the screens the
 * Navigator opens over it, the route preview inside the map and the route planner. It injects each
 * screen by hand with the real GOR repository, caches, analytics and Navigator.
 */
class ScreenHostActivity : AppCompatActivity(), Navigator.Executor, ActionBarController, HasAndroidInjector {
    val analytics = FakeAnalyticsManagerImpl()
    val navigator = Navigator(analytics)
    val gor by lazy { RepositoryModule().providesGorRepository(this) }
    val routeCache by lazy { CacheModule().providesRouteCache(this) }
    private val roadTripCache by lazy { CacheModule().providesRoadGTripCache(this) }
    private val categoryCache by lazy { CacheModule().providesCategoryCache(this) }

    lateinit var titleView: TextView
    val map = MapFragment()
    var planner: RoutePlannerView? = null
    private val mapContainer = View.generateViewId()
    private val screens = View.generateViewId()
    private lateinit var content: FrameLayout

    private val injector by lazy {
        val factory = Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it) } } }
        val classes = listOf(MapFragment::class.java, RoutesFragment::class.java, CategoriesFragment::class.java,
            RoadTripsFragment::class.java, RoutePreviewFragment::class.java, SaveRouteFragment::class.java)
        DispatchingAndroidInjector_Factory.newInstance<Any>(classes.associateWith { factory }, emptyMap())
    }

    private fun inject(screen: Any) {
        DaggerFragment_MembersInjector.injectAndroidInjector(screen as DaggerFragment, injector)
        when (screen) {
            is MapFragment -> screen.navigator = navigator
            is RoutesFragment -> screen.also { it.navigator = navigator; it.routeCache = routeCache; it.gorRepository = gor; it.analyticsManager = analytics }
            is CategoriesFragment -> screen.also { it.navigator = navigator; it.categoryCache = categoryCache; it.gorRepository = gor; it.analyticsManager = analytics }
            is RoadTripsFragment -> screen.also {
                it.navigator = navigator; it.roadTripCache = roadTripCache; it.categoryCache = categoryCache; it.gorRepository = gor; it.analyticsManager = analytics
            }
            is RoutePreviewFragment -> screen.also { it.navigator = navigator; it.routeCache = routeCache; it.gorRepository = gor; it.analyticsManager = analytics }
            is SaveRouteFragment -> screen.also { it.navigator = navigator; it.routeCache = routeCache; it.gorRepository = gor; it.analyticsManager = analytics }
        }
    }

    override fun androidInjector() = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        titleView = TextView(this).apply { textSize = 20f; setPadding(32, 24, 32, 24) }
        content = FrameLayout(this)
        content.addView(FrameLayout(this).apply { id = mapContainer })
        content.addView(FrameLayout(this).apply { id = screens })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        supportFragmentManager.beginTransaction().add(mapContainer, map).commitNow()
        navigator.bindExecutor(this)
    }

    private val mapChildren get() = map.childFragmentManager

    override fun replaceFragment(fragment: Fragment) = replaceFragmentWithTag(fragment, fragment.javaClass.name, true)

    override fun replaceFragmentWithTag(fragment: Fragment, tag: String, forceReplace: Boolean) {
        supportFragmentManager.beginTransaction().replace(screens, fragment, tag).addToBackStack(tag).commit()
    }

    override fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(screens, fragment).addToBackStack(null).commit()
    }

    override fun updateMapArguments(mapBundle: Bundle) {}

    override fun clearBackStack() {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) = dialogFragment.show(supportFragmentManager, null)

    override fun popBackStack() = supportFragmentManager.backStackEntryCount > 0 && supportFragmentManager.popBackStackImmediate()

    override fun exitApplication() = finish()

    override fun getTopFragment(): Fragment? = supportFragmentManager.findFragmentById(screens)

    override fun getMapTopChildFragment(): Fragment? = mapChildren.findFragmentById(R.id.map_children)

    override fun closeDrawer() = false

    override fun openRoutePlanner(routePlannerItinerary: Itinerary) {
        openRoutePlanner()
        planner?.showItinerary(routePlannerItinerary)
    }

    override fun openRoutePreview(id: String) {
        clearBackStack()
        mapChildren.beginTransaction().replace(R.id.map_children, RoutePreviewFragment.getInstance(id)).commit()
    }

    override fun closeRoutePlanner() {
        planner?.let { content.removeView(it) }
        planner = null
    }

    override fun handleBackOnToolbar(): Boolean {
        val preview = getMapTopChildFragment() ?: return false
        mapChildren.beginTransaction().remove(preview).commitNow()
        return true
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun showPreview(title: String) = setTitle(title)

    override fun closePreview() = setTitle("")

    override fun showPreviewTitle() {}

    override fun hidePreviewTitle() {}

    override fun enableToolBar() {}

    override fun disableToolBar() {}

    override fun openRoutePlanner() {
        closeRoutePlanner()
        planner = RoutePlannerView(this).apply { setBackgroundResource(R.color.white) }.also { content.addView(it) }
    }
}
