/*
 * Shows the road trip categories in a list and a one-time intro pane, with the data loaded by a
 * CategoriesViewModel that reports back through the Callback methods. onCreateView builds the view
 * model and the adapter, then picks the layout. Tablets get a two-column grid and other devices a
 * single column. The view model is bound in onResume and unbound in onPause, so its callbacks are
 * wired only while the fragment is resumed. Tapping a category sends an analytics event and then
 * asks the navigator to open that category's road trips.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips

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
import com.obsatro.mydrive.cache.categories.Category
import com.obsatro.mydrive.cache.categories.CategoryCache
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.utils.Preferences
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class CategoriesFragment : DaggerFragment(), CategoriesViewModel.Callback {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var gorRepository: GorRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var categoryCache: CategoryCache

    override fun onBound() {

    }

    private lateinit var viewModel: CategoriesViewModel
    private lateinit var adapter: CategoriesListAdapter

    private lateinit var categoriesList: RecyclerView
    private lateinit var progressBar: ContentLoadingProgressBar

    private lateinit var okButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_categories, container, false)

        // The view model must exist before onResume binds it. activity!! throws if the fragment is
        // not attached at this point.
        viewModel = CategoriesViewModel(activity!!, categoryCache, gorRepository)
        adapter = CategoriesListAdapter(itemClickListener)
        categoriesList = root.findViewById(R.id.rv_categories)
        progressBar = root.findViewById(R.id.pb_categories_loading_progress_bar)

        // The two grid columns must match the halved width that RoadTripViewHolder uses for
        // tablets when it sizes cover images.
        val layoutManager = if (resources.getBoolean(R.bool.isTablet)) {
            GridLayoutManager(activity, 2)
        } else {
            LinearLayoutManager(context)
        }

        categoriesList.layoutManager = layoutManager
        categoriesList.adapter = adapter

        val pane = root.findViewById<View>(R.id.vg_roadtrips_intro)
        okButton = root.findViewById(R.id.vg_roadtrips_intro_footer)

        // Lowercases the label, then capitalizes each space-separated word, so a label of "GOT IT"
        // becomes "Got It".
        root.findViewById<TextView>(R.id.tv_roadtrips_intro_dismiss).text = getString(R.string.tt_mobile_road_trips_intro_ok_button)
                .toLowerCase()
                .split(' ')
                .joinToString(" ") { word -> word.capitalize() }

        // Defaults to true, so the intro pane shows when no value has been stored yet.
        val isFirstTimeOpened = Preferences.getBooleanPreference(activity, "preference_first_time_opened_road_trips", true)

        // Stores false so the pane stays hidden on later opens, and also hides it right away.
        okButton.setOnClickListener {
            Preferences.storeBooleanPreference(activity, "preference_first_time_opened_road_trips", false)
            pane.visibility = View.GONE
        }

        pane.visibility = if (isFirstTimeOpened) View.VISIBLE else View.GONE

        return root
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * ActionBarController.
     */
    override fun onResume() {
        super.onResume()
        (activity as ActionBarController).setTitle(resources.getString(R.string.tt_mobile_menu_road_trips, "ROAD TRIPS"))
        // Paired with unbind in onPause, so each resume binds once and each pause releases that
        // binding.
        viewModel.bind(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unbind()
    }

    /**
     * Created when the fragment is constructed, so it is ready before onCreateView hands it to the
     * adapter.
     */
    private val itemClickListener = object : CategoriesListAdapter.OnItemClickListener {

        override fun onItemClicked(item: Category) {
            analyticsManager.sendEventHit(
                    "RT_COLLECTION_LIST",
                    "ROAD-TRIPS",
                    "VIEW-COLLECTION",
                    item.name
            )

            // Both the analytics label and the navigation key use name, not localizedName.
            navigator.openRoadTrips(item.name)
        }
    }

    /**
     * The list is made visible only once data arrives, and the progress bar is hidden at the same
     * time.
     */
    override fun showCollections(categories: List<Category>) {
        adapter.items = categories

        progressBar.hide()
        categoriesList.visibility = View.VISIBLE
    }

    /**
     * Hides the progress bar but leaves the list's visibility unchanged, and hands error display
     * to the navigator.
     */
    override fun showError() {
        progressBar.hide()
        navigator.showError()
    }

}
