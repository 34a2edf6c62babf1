/*
 * Runs the main screen and carries out the Navigator's requests. onCreate sets up the drawer and
 * toolbar, puts a MapFragment into map_container, then binds itself to the Navigator, and
 * onDestroy unbinds it. Full screens stack in fragment_container on the back stack, route previews
 * live in the map's child manager under map_children, and the route planner is a plain view in
 * content.
 */
package com.obsatro.mydrive.gui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.navigation.NavigationView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.categories.CategoryCache
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.activities.status.StatusActivity
import com.obsatro.mydrive.gui.activities.views.RoutePlannerView
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment
import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment
import com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment
import com.obsatro.mydrive.trafficviewer.gui.MapFragment
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.pnd.PndController

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * The main screen: the map, the screens the Navigator opens over it, the route preview inside the
 * map, the route planner, and a drawer with the screens that nothing else opens.
 */
class MainActivity : DaggerAppCompatActivity(), Navigator.Executor, ActionBarController {
    @Inject
    lateinit var pndController: PndController

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var categoryCache: CategoryCache

    @Inject
    lateinit var routeCache: RouteCache

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var gorRepository: GorRepository

    private lateinit var drawer: DrawerLayout
    private lateinit var toolbar: Toolbar
    private lateinit var content: FrameLayout
    private lateinit var mapFragment: MapFragment
    /**
     * Null while no planner is shown; openRoutePlanner and closeRoutePlanner keep at most one in
     * content.
     */
    private var planner: RoutePlannerView? = null
    /**
     * Kept so showPreviewTitle can restore the title after hidePreviewTitle cleared it; null after
     * closePreview.
     */
    private var previewTitle: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawer = findViewById(R.id.drawer_layout)
        toolbar = findViewById(R.id.toolbar)
        content = findViewById(R.id.content)
        setSupportActionBar(toolbar)
        // Adding the toggle as a drawer listener and calling syncState makes the toolbar's drawer
        // icon match the drawer's state.
        ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close).also {
            drawer.addDrawerListener(it)
            it.syncState()
        }
        // The drawer shuts before any action; returning true marks the item handled, and unlisted
        // ids only close the drawer.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener {
            drawer.closeDrawer(GravityCompat.START)
            when (it.itemId) {
                R.id.nav_my_routes -> navigator.openMyRoutes()
                R.id.nav_road_trips -> navigator.replaceFragment(CategoriesFragment())
                R.id.nav_your_device -> navigator.replaceFragment(YourTomTomDeviceFragment())
                R.id.nav_device_status -> startActivity(Intent(this, StatusActivity::class.java))
            }
            true
        }
        // After recreation the fragment manager has already restored the map, so it is looked up
        // first; a new one is added only when none exists, with commitNow so its child manager is
        // usable at once.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_container) as MapFragment?
            ?: MapFragment().also { supportFragmentManager.beginTransaction().add(R.id.map_container, it).commitNow() }
        // Bound only after mapFragment is set, because Executor calls such as openRoutePreview use
        // it.
        navigator.bindExecutor(this)
    }

    override fun onDestroy() {
        // Unbound before super, so the Navigator stops calling into an activity being destroyed.
        navigator.unbindExecutor()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity by itself; what
        // happens is up to navigator.back().
        navigator.back()
    }

    /** A result for a request that a screen started on this activity goes on to that screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getTopFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The class name becomes the tag and replacement is forced, so opening CategoriesFragment
     * twice stacks two entries with the same tag.
     */
    override fun replaceFragment(fragment: Fragment) = replaceFragmentWithTag(fragment, fragment.javaClass.name, true)

    override fun replaceFragmentWithTag(fragment: Fragment, tag: String, forceReplace: Boolean) {
        // With forceReplace false nothing happens when the tag is found; findFragmentByTag also
        // searches the back stack, so a buried screen still counts.
        if (!forceReplace && supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag).addToBackStack(tag).commit()
    }

    override fun addFragment(fragment: Fragment) {
        // The screen below stays in place; popping the nameless entry removes the added one.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(null).commit()
    }

    /**
     * Merges into the map's arguments, creating them if absent; keys already present take
     * mapBundle's values.
     */
    override fun updateMapArguments(mapBundle: Bundle) {
        (mapFragment.arguments ?: Bundle().also { mapFragment.arguments = it }).putAll(mapBundle)
    }

    /** Asynchronous, as screens clear it from their own lifecycle calls. */
    override fun clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) = dialogFragment.show(supportFragmentManager, null)

    /**
     * False on an empty stack; otherwise pops at once and returns the manager's result, telling
     * the caller whether back was consumed.
     */
    override fun popBackStack() = supportFragmentManager.backStackEntryCount > 0 && supportFragmentManager.popBackStackImmediate()

    override fun exitApplication() = finish()

    override fun getTopFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    override fun getMapTopChildFragment(): Fragment? = mapFragment.childFragmentManager.findFragmentById(R.id.map_children)

    /**
     * Returns whether the drawer was open, so the caller knows back was used up.
     */
    override fun closeDrawer(): Boolean {
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            return false
        }
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    override fun openRoutePlanner(routePlannerItinerary: Itinerary) {
        // openRoutePlanner always leaves planner non-null, so the itinerary reaches the new
        // planner.
        openRoutePlanner()
        planner?.showItinerary(routePlannerItinerary)
    }

    override fun openRoutePreview(id: String) {
        // The screens over the map are cleared first, though the pops run later; replace keeps at
        // most one preview in map_children.
        clearBackStack()
        mapFragment.childFragmentManager.beginTransaction().replace(R.id.map_children, RoutePreviewFragment.getInstance(id)).commit()
    }

    override fun closeRoutePlanner() {
        planner?.let { content.removeView(it) }
        planner = null
    }

    /** Back on the map closes the route planner, else the route preview. */
    override fun handleBackOnToolbar(): Boolean {
        // The planner is closed before the preview is considered; false means neither was open.
        if (planner != null) {
            closeRoutePlanner()
            return true
        }
        val preview = getMapTopChildFragment() ?: return false
        mapFragment.childFragmentManager.beginTransaction().remove(preview).commitNow()
        return true
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun showPreview(title: String) {
        previewTitle = title
        toolbar.title = title
    }

    /**
     * Forgets the preview title, so a later showPreviewTitle clears the toolbar title.
     */
    override fun closePreview() {
        previewTitle = null
        toolbar.setTitle(R.string.app_name)
    }

    override fun showPreviewTitle() {
        toolbar.title = previewTitle
    }

    override fun hidePreviewTitle() {
        toolbar.title = null
    }

    override fun enableToolBar() {
        toolbar.visibility = View.VISIBLE
    }

    override fun disableToolBar() {
        toolbar.visibility = View.GONE
    }

    override fun openRoutePlanner() {
        // Any open planner is removed first, so two are never shown; the new one goes last in
        // content, its white background covering the map.
        closeRoutePlanner()
        planner = RoutePlannerView(this).apply { setBackgroundResource(R.color.white) }.also { content.addView(it) }
    }
}
