/*
 * Shows one route, identified by the uuid in the fragment arguments, in a bottom sheet that sits
 * over a map owned by the parent MapFragment. getInstance stores the uuid, onCreate hands it to a
 * RoutePreviewViewModel, and onCreateView inflates the panel and starts in the loading state.
 * Between onResume and onPause the view model is bound and calls back through showPreview,
 * showError and collapsePanel. showPreview fills the panel and, for a route the signed-in user
 * created, shows edit, publish, sync and delete controls; for anyone else's route it shows a save
 * button instead. Taps are forwarded to viewModel.action, and the code assumes the host activity
 * is an ActionBarController and the parent fragment is a MapFragment.
 */
package com.obsatro.mydrive.gui.fragments.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.animation.AlphaAnimation
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.components.OnBackEventListener
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.Tag
import com.obsatro.mydrive.commons.utils.UIUtils
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.utils.DialogUtils
import com.obsatro.mydrive.gui.utils.ItineraryUtils
import com.obsatro.mydrive.gui.widgets.LimitedBottomSheetBehaviour
import com.obsatro.mydrive.trafficviewer.gui.MapFragment
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper

import dagger.android.support.DaggerFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * OnBackEventListener lets the host route back presses here, and RoutePreviewViewModel.Callback is
 * how the view model pushes results into the views.
 */
class RoutePreviewFragment @Inject constructor() : DaggerFragment(), OnBackEventListener, RoutePreviewViewModel.Callback {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var gorRepository: GorRepository

    @Inject
    lateinit var routeCache: RouteCache

    @Inject
    lateinit var navigator: Navigator

    /**
     * Stays null until showPreview runs, which is what the delayed check in onAttach tests.
     */
    private var itinerary: Itinerary? = null
    /**
     * Wraps mBottomSheet; a peek height of 0 keeps the sheet out of view while loading.
     */
    private lateinit var mBottomSheetBehavior: LimitedBottomSheetBehaviour<NestedScrollView>
    private lateinit var mBottomSheet: NestedScrollView
    private lateinit var contentHolder: LinearLayout
    private lateinit var summary: TextView
    private lateinit var details: TextView
    private lateinit var title: TextView
    private lateinit var editButton: ImageView
    private lateinit var tagsContainer: ViewGroup
    private lateinit var tagsScrollView: ViewGroup
    private lateinit var shareText: TextView
    private lateinit var drivenDate: TextView
    private lateinit var recommendedMonthsLabel: TextView
    private lateinit var recommendedMonths: TextView
    private lateinit var recommendedMonthsBig: TextView
    private lateinit var image: ImageView
    private lateinit var imageContainer: FrameLayout
    private lateinit var bottomBanner: ImageView
    private lateinit var imageSurface: View
    private lateinit var progressBar: View
    private lateinit var bottomButtons: View
    private lateinit var publishSwitchContainer: LinearLayout
    private lateinit var publishSwitch: CheckBox
    private lateinit var publishTitle: TextView
    private lateinit var previewLink: LinearLayout
    private lateinit var syncSwitchContainer: LinearLayout
    private lateinit var syncSwitch: CheckBox
    private lateinit var routeActionButtons: View
    private lateinit var saveToMyRouteButton: View
    private lateinit var saveToMyRouteButtonContainer: View

    /**
     * A new instance is made in each onCreateView because the previous one was disposed in
     * onDestroyView, and a disposed CompositeDisposable disposes anything added to it right away.
     */
    private var compositeDisposable = CompositeDisposable()
    private lateinit var viewModel: RoutePreviewViewModel

    companion object {
        const val UUID_EXTRA = "route_preview_fragment_uuid"

        /**
         * The uuid must be supplied this way; onCreate reads it with !! and throws if the argument
         * is absent.
         */
        fun getInstance(uuid: String): RoutePreviewFragment {
            val fragment = RoutePreviewFragment()
            val bundle = Bundle()
            bundle.putString(UUID_EXTRA, uuid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after onAttach, so activity is set here; the view model is built once per
        // fragment instance and survives view recreation.
        viewModel = RoutePreviewViewModel(activity!!, navigator, analyticsManager, routeCache, gorRepository, uuid!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        compositeDisposable = CompositeDisposable()

        val view = inflater.inflate(R.layout.fragment_route_preview, container, false)

        progressBar = view.findViewById(R.id.preview_loading_progress_bar)

        mBottomSheet = view.findViewById(R.id.sv_bottom_sheet)
        contentHolder = view.findViewById(R.id.cl_route_preview_panel_content)
        // Screen height and a 44 dp action bar height are captured here for the sheet callback to
        // compare against the expanded content height.
        val screenSize = UIUtils.getAppWindowSize(activity)
        val screenHeight = screenSize.y
        val actionBarHeight = UIUtils.dpToPx(44f)
        mBottomSheetBehavior = LimitedBottomSheetBehaviour.from(mBottomSheet)
        // Starting collapsed with zero peek hides the sheet entirely until showPreview raises the
        // peek height.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        mBottomSheetBehavior.setPeekHeight(0)
        mBottomSheetBehavior.setBottomSheetCallback(object : LimitedBottomSheetBehaviour.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Casting to a nullable type yields null when the fragment has no activity, so a
                // late callback after detach skips the title swap.
                val actionBarController = activity as ActionBarController?
                if (actionBarController != null) {
                    // Move the title into the action bar once the expanded panel covers the screen
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && mBottomSheetBehavior.getChildHeight() >= screenHeight - actionBarHeight) {
                        // For example, with a 2000 px screen and a 132 px action bar, the title
                        // only moves once the sheet content is at least 1868 px tall.
                        hideDetailPanelTitle()
                        actionBarController.showPreviewTitle()
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        actionBarController.hidePreviewTitle()
                        showDetailPanelTitle()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //do nothing
            }
        })

        title = view.findViewById(R.id.tv_preview_title)
        editButton = view.findViewById(R.id.iv_edit_title)
        details = view.findViewById(R.id.tv_preview_details)
        summary = view.findViewById(R.id.tv_preview_summary)
        drivenDate = view.findViewById(R.id.tv_driven_text)
        recommendedMonthsLabel = view.findViewById(R.id.tv_recommended_to_drive_label)
        recommendedMonths = view.findViewById(R.id.tv_recommended_to_drive_months)
        previewLink = view.findViewById(R.id.ll_preview_link_container)
        recommendedMonthsBig = view.findViewById(R.id.tv_recommended_to_drive_months_big)
        tagsScrollView = view.findViewById(R.id.hsv_tags_scrollview)
        tagsContainer = view.findViewById(R.id.hsv_tags_container)

        shareText = view.findViewById(R.id.tv_share_text)
        shareText.setOnClickListener { _ -> DialogUtils.showPublishMeaningDialog(activity) }

        imageContainer = view.findViewById(R.id.fl_image_container)
        image = view.findViewById(R.id.iv_preview_image)
        bottomBanner = view.findViewById(R.id.iv_preview_banner)
        imageSurface = view.findViewById(R.id.iv_preview_image_overlay)

        publishSwitchContainer = view.findViewById(R.id.ll_publish_row)
        publishSwitch = publishSwitchContainer.findViewById(R.id.cb_check_publish)
        publishTitle = publishSwitchContainer.findViewById(R.id.tv_item_publish)
        publishTitle.text = getString(R.string.tt_mobile_route_preview_share_publish_track_title, "TomTom Community Routes")
        syncSwitchContainer = view.findViewById(R.id.ll_sync_row)
        syncSwitch = syncSwitchContainer.findViewById(R.id.cb_check_sync)

        bottomButtons = view.findViewById(R.id.rl_bottom_buttons)
        routeActionButtons = view.findViewById(R.id.ll_route_buttons)
        saveToMyRouteButtonContainer = view.findViewById(R.id.rl_save_route_container)
        saveToMyRouteButton = view.findViewById(R.id.btn_save_route)

        // viewModel is assigned in onCreate, which always precedes onCreateView, so these
        // listeners never see it uninitialised.
        routeActionButtons.findViewById<View>(R.id.ll_edit).setOnClickListener { viewModel.action.editRoutePlan() }
        routeActionButtons.findViewById<View>(R.id.ll_share).setOnClickListener { viewModel.action.shareRoute() }
        routeActionButtons.findViewById<View>(R.id.ll_delete).setOnClickListener { viewModel.action.deleteRoute() }

        // Every newly created view starts in the loading state until the view model delivers a
        // route or an error.
        showProgress()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on the main thread 500 ms after attach and, if still attached and no route has been
        // shown yet, puts an empty title into the preview until showPreview supplies the route name.
        AndroidSchedulers.mainThread().scheduleDirect({ if (itinerary == null) (activity as ActionBarController?)?.showPreview("") }, 500, TimeUnit.MILLISECONDS)
    }

    /**
     * Both casts throw ClassCastException if the host activity or parent fragment is of another
     * type.
     */
    override fun onDetach() {
        (activity as ActionBarController).closePreview()
        (parentFragment as MapFragment).clearPreviewRoute()
        super.onDetach()
    }

    /**
     * Throws if the fragment was created without arguments; returns null only if the bundle lacks
     * the key.
     */
    private val uuid: String?
        get() = arguments!!.getString(UUID_EXTRA)

    /**
     * The alpha threshold stops a visible title from fading in again; a shadow colour of 0 is
     * fully transparent, so dark text is drawn without a shadow.
     */
    private fun showDetailPanelTitle() {
        if (title.alpha < 0.9f) {
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 200
            title.clearAnimation()
            title.startAnimation(animation)
            title.alpha = 1f
            title.setTextColor(Color.BLACK)
            title.setShadowLayer(2f, 2f, 2f, 0)
        }
    }

    /**
     * Runs unconditionally and leaves alpha at 0, which later lets showDetailPanelTitle pass its
     * threshold check.
     */
    private fun hideDetailPanelTitle() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 200
        title.clearAnimation()
        title.startAnimation(animation)
        title.alpha = 0f
        title.setTextColor(Color.WHITE)
        title.setShadowLayer(2f, 2f, 2f, Color.BLACK)
    }

    /**
     * Binding here, after onCreateView, guarantees the views exist before any callback; unbinding
     * in onPause stops callbacks while the fragment is not in front.
     */
    override fun onResume() {
        super.onResume()
        (activity as ActionBarController).setTitle("")
        viewModel.bind(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unbind()
    }

    /**
     * Disposal happens before the views go away, so no subscription can touch released views.
     */
    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onBound() {
        //do nothing
    }

    /**
     * Sections here are only ever switched to VISIBLE, apart from previewLink, so calling this
     * twice keeps sections from the first route visible.
     */
    override fun showPreview(itinerary: Itinerary) {
        this.itinerary = itinerary
        (parentFragment as MapFragment).showPreviewRoute(itinerary)
        hideProgress()
        (activity as ActionBarController).showPreview(itinerary.name)
        title.text = itinerary.name
        details.text = ItineraryUtils.composeItineraryDetails(context!!, itinerary)

        // The container is cleared before tags are added, so repeated calls do not duplicate them;
        // with no tags the row stays as the layout left it.
        val tags = ItineraryUtils.getItineraryTags(itinerary)
        if (tags.isNotEmpty()) {
            addTagsToContainer(tags)
            tagsScrollView.visibility = View.VISIBLE
            tagsContainer.visibility = View.VISIBLE
        }

        val media = itinerary.coverMedia
        if (media != null) {
            val cardHeight = UIUtils.dpToPx(170f)
            // If the screen is 1080 px wide and dpToPx(170f) returns 510, the requested size
            // string is 1080x510, substituted for the encoded token in the media reference.
            val pictureQuality = UIUtils.getScreenWidth(activity!!).toString() + "x" + cardHeight
            Glide.with(this)
                    .load(media.reference.replace("%7Bsize%7D", pictureQuality))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(image)
        }

        val description = itinerary.description
        if (description != null) {
            val descriptionText = description.descriptionText
            // A description whose text is null or empty leaves the summary hidden.
            if (descriptionText != null && descriptionText.isNotEmpty()) {
                summary.visibility = View.VISIBLE
                summary.text = itinerary.description?.descriptionText
            }

        }

        // With one entry the text goes to the small view; with several, for example two entries
        // joined as "A, B", it goes to recommendedMonthsBig.
        val recommendedMonthsString = ItineraryUtils.composeTravelMonthsInterval(itinerary)
        if (recommendedMonthsString.isNotEmpty()) {
            recommendedMonthsLabel.visibility = View.VISIBLE
            val recommendedText = recommendedMonthsString.joinToString(", ")
            if (recommendedMonthsString.size > 1) {
                recommendedMonthsBig.visibility = View.VISIBLE
                recommendedMonthsBig.text = recommendedText
            } else {
                recommendedMonths.visibility = View.VISIBLE
                recommendedMonths.text = recommendedText
            }
        }

        // alreadyTravelled is a nullable Boolean; both null and false leave the driven row hidden.
        if (itinerary.alreadyTravelled != null && itinerary.alreadyTravelled!!) {
            drivenDate.visibility = View.VISIBLE
            drivenDate.text = "${getString(R.string.tt_route_preview_drove_route_prefix)} ${ItineraryUtils.composeTravelPeriod(itinerary)}"
            val drawable = ItineraryUtils.getTravelModeDrawable(itinerary)
            drivenDate.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
        }

        // The overlay, not the image itself, receives the tap, and passes every photo URL of the
        // route to the photo preview.
        if (ItineraryUtils.hasMedia(itinerary)) {
            imageContainer.visibility = View.VISIBLE
            imageSurface.setOnClickListener { viewModel.action.openPhotoPreview(ItineraryUtils.getPhotoUrls(itinerary)) }
        }

        // Raising the peek height from 0 is what makes the loaded sheet visible.
        mBottomSheetBehavior.setPeekHeight(LayoutParams.MATCH_PARENT)
        bottomButtons.visibility = View.VISIBLE

        // Owner-only controls; for other users' routes the only action offered is copying the
        // route into their own routes.
        if (isMyItinerary(itinerary)) {

            editButton.visibility = View.VISIBLE
            editButton.setOnClickListener { viewModel.action.editRouteMetadata() }

            routeActionButtons.visibility = View.VISIBLE

            // The external link needs the route to be both published and public; a null
            // publishedUrl is passed as an empty string.
            if (itinerary.isPublished && itinerary.isPublic) {
                previewLink.visibility = View.VISIBLE
                val previewLinkTv = previewLink.findViewById<TextView>(R.id.tv_preview_link)
                previewLinkTv.text = getString(R.string.tt_mobile_route_preview_share_publish_link, "TomTom Road Trips")
                previewLink.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(itinerary.publishedUrl ?: ""))) }
            } else {
                previewLink.visibility = View.GONE
            }

            publishSwitchContainer.visibility = View.VISIBLE
            // The initial state is set before the listener is attached, and the isPressed check
            // below also filters later programmatic changes.
            publishSwitch.isChecked = itinerary.isPublished
            publishSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                // Only react to user taps, not to programmatic changes
                if (buttonView.isPressed && isChecked != itinerary.isPublished) {
                    // The callback reports whether the view model's publish request succeeded; on
                    // failure the switch is flipped back to its previous state.
                    viewModel.action.publishRoute(isChecked) { wasSuccess ->
                        if (!wasSuccess) {
                            publishSwitch.isChecked = !isChecked
                        }

                        // A successful unpublish hides the link row; a successful publish does not
                        // reveal it here.
                        if (wasSuccess) {
                            val text: Int = if (isChecked) {
                                R.string.tt_mobile_toast_publish_ok
                            } else {
                                R.string.tt_mobile_toast_unpublish_ok
                            }
                            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                            if (!isChecked) {
                                previewLink.visibility = View.GONE
                            }
                        } else {
                            if (!isChecked) {
                                showError()
                            }
                        }
                    }
                }
            }

            syncSwitchContainer.visibility = View.VISIBLE
            // Same pattern as the publish switch: initial state from the route, user taps only,
            // revert on failure.
            syncSwitch.isChecked = itinerary.isSynchronizeNavCloud
            syncSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed && isChecked != itinerary.isSynchronizeNavCloud) {
                    viewModel.action.syncRoute(isChecked) { wasSuccess ->
                        if (!wasSuccess) {
                            // A failed sync puts the switch back to where it was before the tap;
                            // the view model's toast reports either outcome.
                            syncSwitch.isChecked = !isChecked
                        }
                    }
                }
            }
            bottomBanner.visibility = View.VISIBLE
            shareText.visibility = View.VISIBLE
        } else {
            // Shown only when the route was not created by the signed-in user.
            saveToMyRouteButtonContainer.visibility = View.VISIBLE
            saveToMyRouteButton.visibility = View.VISIBLE

            saveToMyRouteButton.setOnClickListener {
                viewModel.action.copyToMyRoutes()
            }
        }
    }

    /**
     * Leaves the loading state before handing the error resource to the navigator for display.
     */
    override fun showError(error: Int) {
        hideProgress()
        navigator.showError(error)
    }

    /**
     * The dots animate only if the view's background is an AnimationDrawable; the sheet is hidden,
     * collapsed and given zero peek so no stale content shows.
     */
    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        val dotsDrawable = progressBar.findViewById<View>(R.id.iv_waiting_dots).background
        if (dotsDrawable is AnimationDrawable) {
            dotsDrawable.start()
        }
        mBottomSheet.visibility = View.GONE
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        mBottomSheetBehavior.setPeekHeight(0)
    }

    /**
     * Peek height is left at 0 here; showPreview raises it after filling the content.
     */
    override fun hideProgress() {
        progressBar.visibility = View.GONE
        val dotsDrawable = progressBar.findViewById<View>(R.id.iv_waiting_dots).background
        if (dotsDrawable is AnimationDrawable) {
            dotsDrawable.stop()
        }
        mBottomSheet.visibility = View.VISIBLE
    }

    /**
     * Each tag becomes an inflated TextView prefixed with "#", 32 dp tall with 4 dp margins on
     * both sides.
     */
    private fun addTagsToContainer(tags: List<Tag>) {
        tagsContainer.removeAllViews()
        for (tag in tags) {
            val tagItem = View.inflate(context, R.layout.list_item_preview_tags, null) as TextView
            tagItem.text = "#${tag.localizedName}"
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dpToPx(32f))
            params.marginEnd = UIUtils.dpToPx(4f)
            params.marginStart = UIUtils.dpToPx(4f)
            tagItem.layoutParams = params
            tagsContainer.addView(tagItem)
        }
    }

    override fun collapsePanel() {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Matches by substring, so a creator value that contains the signed-in identifier counts as
     * owned; a null or empty identifier or a null creator gives false.
     */
    private fun isMyItinerary(itinerary: Itinerary?): Boolean {
        val myOauthIdentifier = NavCloudHelper.getInstance(activity).oauthIdentifier
        val itineraryOauthId = itinerary?.createdBy
        return myOauthIdentifier != null && myOauthIdentifier.isNotEmpty() && itineraryOauthId != null && itineraryOauthId.contains(myOauthIdentifier)
    }

    /**
     * An expanded sheet collapses and the back event is consumed; in any other state it returns
     * false and the host handles the back press.
     */
    override fun onBackPressed(): Boolean {
        return if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            true
        } else {
            false
        }
    }
}
