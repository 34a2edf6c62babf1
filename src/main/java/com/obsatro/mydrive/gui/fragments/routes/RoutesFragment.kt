/*
 * Shows the user's saved routes as a list, or as a two-column grid on tablets, with an add button
 * that sends the user home and opens the route planner. onCreateView builds a RoutesViewModel from
 * the injected dependencies. onResume binds this fragment as the view model's callback and onPause
 * unbinds it. The view model answers through showRoutes, showEmptyView, showError and
 * hideProgress. Item taps and deletes are passed to viewModel.action.
 */
package com.obsatro.mydrive.gui.fragments.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.routes.Route
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.ttcloud.gor.GorRepository

import dagger.android.support.DaggerFragment

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

class RoutesFragment @Inject constructor() : DaggerFragment(), RoutesViewModel.Callback {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var routeCache: RouteCache

    @Inject
    lateinit var gorRepository: GorRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var routesList: RecyclerView
    private lateinit var addRoutebutton: View
    private lateinit var emptyView: View
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var viewModel: RoutesViewModel
    private lateinit var adapter: RoutesListAdapter
    private var compositeDisposable = CompositeDisposable()

    /**
     * The hosting activity must implement ActionBarController, or this cast throws
     * ClassCastException; it navigates home first, then opens the route planner.
     */
    private val onAddNewPlaceClickListener = View.OnClickListener {
        (activity as ActionBarController).run {
            navigator.home()
            openRoutePlanner()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_routes, container, false)
        // Throws if the fragment is not attached to an activity.
        val context = activity!!
        viewModel = RoutesViewModel(context, navigator, analyticsManager, routeCache, gorRepository)
        // A new container is made for each view because onDestroyView disposes the old one, and a
        // disposed CompositeDisposable also disposes anything added to it later.
        compositeDisposable = CompositeDisposable()
        // Both listeners are declared further down, but as property initializers they run at
        // construction, so they are already set here.
        adapter = RoutesListAdapter(itemClickListener, itemDeleteListener)

        routesList = view.findViewById(R.id.rv_routes)
        progressBar = view.findViewById(R.id.routes_loading_progress_bar)

        val isTablet = resources.getBoolean(R.bool.isTablet)
        val layoutManager = if (isTablet) {
            GridLayoutManager(activity, 2)
        } else {
            LinearLayoutManager(this.context)
        }

        routesList.layoutManager = layoutManager
        routesList.adapter = adapter

        addRoutebutton = view.findViewById(R.id.vg_routes_footer)
        emptyView = view.findViewById(R.id.iv_intro_my_routes)
        val tvEmptyBtn = view.findViewById<TextView>(R.id.tv_add_route)
        // Lowercases the label and then capitalizes each space-separated word, so "ADD ROUTE"
        // becomes "add route" and then "Add Route".
        tvEmptyBtn.text = getString(R.string.tt_mobile_add_route).toLowerCase(Locale.getDefault())
            .split(' ')
            .joinToString(" ") { it.capitalize(Locale.getDefault()) }
        addRoutebutton.setOnClickListener(onAddNewPlaceClickListener)
        return view
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as ActionBarController).setTitle(resources.getString(R.string.tt_mobile_menu_myroutes))
        // Binding here and unbinding in onPause ties the view model's callbacks to the time the
        // fragment is resumed.
        viewModel.bind(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unbind()
    }

    override fun onBound() {
        // no-op
    }

    override fun showRoutes(routes: List<Route>) {
        // Copies the routes so that sorting does not reorder the caller's list.
        val newList: MutableList<Route> = mutableListOf()
        newList.addAll(routes)
        // Sorts by name in ascending order, and lists with zero or one route are left as they are.
        if (newList.size > 1) newList.sortBy { it.name }
        adapter.items = newList
        routesList.visibility = View.VISIBLE
    }

    override fun showError() {
        progressBar.hide()
        navigator.showError()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun showEmptyView() {
        // The empty view doubles as an add button, using the same listener as the footer.
        emptyView.visibility = View.VISIBLE
        emptyView.setOnClickListener(onAddNewPlaceClickListener)
    }

    private val itemClickListener: RoutesListAdapter.OnItemClickListener = object: RoutesListAdapter.OnItemClickListener {
        override fun onItemClicked(item: Route) {
            // The adapter passes the tapped Route in, and the view model decides how to open it.
            viewModel.action.openRoute(item)
        }
    }

    private val itemDeleteListener: RoutesListAdapter.OnItemDeleteListener = object: RoutesListAdapter.OnItemDeleteListener {
        override fun onItemDeleted(item: Route) {
            // Only forwards the delete request, and the list on screen changes only when the view
            // model calls back with new data.
            viewModel.action.deleteRoute(item)
        }
    }
}
