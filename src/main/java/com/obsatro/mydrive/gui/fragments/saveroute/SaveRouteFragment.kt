/*
 * Lets the user edit a saved route: its title, description, cover photo, description tags, whether
 * and when it was driven, and its best travel months. The route arrives as JSON in the fragment
 * arguments and is parsed lazily into an Itinerary. onCreateView builds a SaveRouteViewModel from
 * it, looks up the views, wires their clicks to viewModel.actions and binds last. The view model
 * then calls back through SaveRouteViewModel.Callback: showMetadata fills the form and installs
 * the edit listeners, and each later user change is forwarded to viewModel.actions as it happens.
 * showMetadata, showError and uploadFinished hide the progress overlay, uploadStarted shows it,
 * and onDestroyView unbinds.
 */
package com.obsatro.mydrive.gui.fragments.saveroute

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.components.OnBackEventListener
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.commons.models.gor.Tag
import com.obsatro.mydrive.commons.models.gor.TagType
import com.obsatro.mydrive.commons.utils.UIUtils
import com.obsatro.mydrive.gui.Navigator
import com.obsatro.mydrive.gui.utils.ItineraryUtils
import com.obsatro.mydrive.ttcloud.gor.GorRepository
import dagger.android.support.DaggerFragment
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class SaveRouteFragment : DaggerFragment(), OnBackEventListener,
    SaveRouteViewModel.Callback {

    private val TAG = "SaveRouteFragment"

    @Inject
    lateinit var gorRepository: GorRepository
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var routeCache: RouteCache

    private lateinit var monthsEditButton: View

    private lateinit var tagsContainer: FlexboxLayout
    private lateinit var drivenRouteCheck: CheckBox
    private lateinit var drivenPeriodRow: LinearLayout
    private lateinit var drivenPeriod: TextView

    private lateinit var titleInput: EditText
    private lateinit var detailsInput: EditText

    private lateinit var previewImage: ImageView
    private lateinit var previewDeleteButton: ImageView
    private lateinit var previewBrowseIcon: ImageView
    private lateinit var previewBrowseLabel: TextView
    private lateinit var previewBrowseButton: LinearLayout

    private lateinit var saveButton: Button
    private lateinit var monthsLabel: TextView

    private lateinit var progress: ContentLoadingProgressBar
    private lateinit var progressOverlay: FrameLayout

    private lateinit var viewModel: SaveRouteViewModel

    /**
     * Reading this forces the lazy itinerary below to be parsed, so it is only valid once
     * arguments exist.
     */
    private val uuid: String? get() = itinerary.id
    /**
     * Parsed once per fragment instance. requireArguments throws if the fragment was built without
     * the arguments newInstance supplies.
     */
    private val itinerary: Itinerary by lazy { Gson().fromJson(requireArguments().getString(ITINERARY), Itinerary::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // itinerary comes from the arguments that newInstance sets.
        viewModel = SaveRouteViewModel(
            requireActivity(),
            gorRepository,
            navigator,
            uuid,
            itinerary
        )

        val view = inflater.inflate(R.layout.fragment_save_route, container, false)

        titleInput = view.findViewById(R.id.et_title)
        detailsInput = view.findViewById(R.id.et_details)

        previewImage = view.findViewById(R.id.iv_preview_image)
        previewDeleteButton = view.findViewById(R.id.iv_preview_delete_action)
        previewDeleteButton.setOnClickListener { viewModel.actions.removeCover() }
        previewBrowseButton = view.findViewById(R.id.ll_preview_browse_action)
        previewBrowseButton.setOnClickListener { viewModel.actions.browseImages(requireActivity()) }
        previewBrowseIcon = view.findViewById(R.id.iv_photo_icon)
        previewBrowseLabel = view.findViewById(R.id.tv_browse_action_label)

        saveButton = view.findViewById(R.id.btn_save)
        saveButton.setOnClickListener { viewModel.actions.saveItinerary() }

        tagsContainer = view.findViewById(R.id.fbl_tags_container)

        drivenRouteCheck = view.findViewById(R.id.cb_drove_route)
        drivenPeriodRow = view.findViewById(R.id.ll_driven_period_row)
        drivenPeriod = view.findViewById(R.id.tv_driven_period_label)

        monthsEditButton = view.findViewById(R.id.ll_months_row)
        monthsLabel = view.findViewById(R.id.tv_months_label)

        // The cast throws ClassCastException if the host activity does not implement
        // ActionBarController.
        val actionBarController = requireActivity() as ActionBarController
        actionBarController.setTitle(resources.getString(R.string.tt_mobile_edit_my_route))

        progress = view.findViewById(R.id.pb_loading)
        progressOverlay = view.findViewById(R.id.progress_overlay)

        // Bound only after every lateinit view is assigned, because callbacks such as showMetadata
        // write to those views and would throw if one arrived during bind.
        viewModel.bind(this)
        return view
    }

    override fun onDestroyView() {
        // Unbinding before the view is torn down stops the view model from calling back into views
        // that are being destroyed.
        viewModel.unbind()
        super.onDestroyView()
    }

    override fun showMetadata(possibleTags: List<Tag>, itinerary: Itinerary) {
        titleInput.setText(itinerary.name)
        // The listener is added after setText, so filling in the stored name does not echo back to
        // the view model as a user edit.
        titleInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.actions.setTitle(s.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        if (ItineraryUtils.hasMedia(itinerary)) {
            val crop = 220f
            // Builds a "<width>x<height>" pixel size: the screen width by the 220 dp crop height.
            // For example, a 1080 px wide screen where dpToPx(220f) gives 660 yields "1080x660".
            val imageSize = UIUtils.getScreenWidth(this.requireActivity()).toString() + "x" + UIUtils.dpToPx(crop)
            Glide
                .with(previewImage)
                .load(ItineraryUtils.getCoverUrl(itinerary).replace("%7Bsize%7D", imageSize, false))
                .into(previewImage)
            previewDeleteButton.visibility = View.VISIBLE
            previewBrowseLabel.setText(R.string.tt_mobile_enrich_change_photo)
            previewBrowseLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            // With a cover, the browse label reads as a "change photo" action in white, and any
            // dimming filter on the icon is cleared.
            previewBrowseIcon.colorFilter = null
        } else {
            // With no cover, the image is cleared and the icon is tinted, so the same control
            // reads as "add photo".
            previewImage.setImageBitmap(null)
            previewBrowseIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.transparent_black))
            previewBrowseLabel.setText(R.string.tt_mobile_enrich_add_photo)
            previewBrowseLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.dim_grey))
        }

        val description = itinerary.description
        detailsInput.setText(description?.descriptionText)
        // As with the title, the watcher is attached after the stored text is set, so only user
        // typing reaches setDescription.
        detailsInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.actions.setDescription(s.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Cleared first so that a repeated showMetadata does not add a second set of tag chips.
        tagsContainer.removeAllViews()
        // Only description tags are offered as chips. Tags of other types, such as travel months,
        // are handled by the months row.
        val existingTags = itinerary.tags?.filter { it.tagType == TagType.ITINERARY_DESCRIPTION } ?: ArrayList()
        val tagCandidates = possibleTags.filter { it.tagType == TagType.ITINERARY_DESCRIPTION }
        tagCandidates.forEach { tag ->
            val tagView =
                layoutInflater.inflate(R.layout.list_item_route_tag, tagsContainer, false) as CheckedTextView
            tagView.text = "#" + tag.localizedName
            // Existing tags are matched to candidates by name, not by object identity, since the
            // two lists come from different sources.
            val preSelected = existingTags.any { it.name == tag.name }
            tagsContainer.addView(tagView)
            tagView.setOnClickListener {
                // The checked state is read before toggle(), so it decides whether this click
                // removes or adds the tag. The view model change and the checkmark then flip
                // together.
                val wasChecked = tagView.isChecked
                if (wasChecked) viewModel.actions.removeTag(tag)
                else viewModel.actions.addTag(tag)
                tagView.toggle()
            }

            if (preSelected) {
                // Preselection goes through the click handler, so a stored tag is both checked and
                // passed to addTag, just like a user click.
                tagView.callOnClick()
            }
        }

        // This listener is installed before isChecked is restored below. If the stored value
        // differs from the box's current state, it fires once, showing the row and calling
        // setDriven.
        drivenRouteCheck.setOnCheckedChangeListener { _, checked ->
            drivenPeriodRow.visibility = if (checked) View.VISIBLE else View.GONE
            if (checked) {
                // Ticking the box opens the date range picker at once. While the restore below
                // runs, the row has no click listener yet, so this call does nothing then.
                drivenPeriodRow.callOnClick()
            }
            viewModel.actions.setDriven(checked)
        }
        drivenRouteCheck.isChecked = itinerary.alreadyTravelled ?: false
        setDrivenPeriod(itinerary)

        drivenPeriodRow.setOnClickListener {
            val picker = MaterialDatePicker.Builder.dateRangePicker()
            picker.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            val now = Calendar.getInstance().timeInMillis
            val drivenFrom = itinerary.actualDepartureTime
            val drivenTo = itinerary.actualArrivalTime

            // missing ends of the period fall back to the current time
            val initialPeriod = Pair(drivenFrom ?: now, drivenTo ?: now)

            picker.setSelection(initialPeriod)
            picker.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            val constraints = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(System.currentTimeMillis()))
                .setOpenAt(drivenFrom ?: now)
                .build()
            picker.setCalendarConstraints(constraints)
            val datePicker = picker.build()
            datePicker.addOnPositiveButtonClickListener {
                val selection = datePicker.selection
                if (selection != null) {
                    // A null end of the range is passed on as 0L rather than skipped.
                    val start = selection.first ?: 0L
                    val end = selection.second ?: 0L

                    viewModel.actions.setActualDepartureTime(start)
                    viewModel.actions.setActualArrivalTime(end)
                }
            }
            // Shown on the child fragment manager, so the picker is tied to this fragment's
            // lifetime.
            datePicker.show(childFragmentManager, datePicker::class.java.simpleName)
        }

        // The stored month tags' orderIndexWithinType values become the initial selection in the
        // month picker.
        val bestMonths = itinerary.tags?.filter { it.tagType == TagType.PREFERRED_TRAVEL_MONTH }?.map { it.orderIndexWithinType } ?: ArrayList()
        // The default-locale symbols supply the text shown to the user. The US symbols supply
        // stable lowercase English tag names, so monthIndex 0 always gets the name "january"
        // whatever the locale.
        val localDS = DateFormatSymbols()
        val enDS = DateFormatSymbols(Locale.US)

        monthsEditButton.setOnClickListener {
            MonthPickerDialogFragment.newInstance(bestMonths, object : MonthPickerDialogFragment.MonthsSelectedCallback {
                override fun monthsSelected(months: List<Int>) {
                    val monthsTags: List<Tag> = months.map { monthIndex ->
                        Tag().also {
                            it.name = enDS.months[monthIndex].lowercase(Locale.US)
                            it.localizedName = localDS.months[monthIndex]
                            it.tagType = TagType.PREFERRED_TRAVEL_MONTH
                            it.orderIndexWithinType = monthIndex
                        }
                    }
                    // The picked months replace the whole set in the view model. The label below
                    // is then rebuilt from the same tags.
                    viewModel.actions.setMonths(monthsTags)
                    val shortMonths = localDS.shortMonths.toList()
                    val monthsString = ItineraryUtils.monthsSpansString(monthsTags, shortMonths)
                    monthsLabel.text =
                        if (monthsString.isEmpty()) {
                            resources.getString(R.string.tt_save_route_best_months_want_to_show_us)
                        } else {
                            // monthsSpansString returns the pieces of the label, and they are
                            // joined with ", ". An empty result shows the prompt text instead.
                            monthsString.joinToString(", ")
                        }
                }
            }).show(parentFragmentManager, MonthPickerDialogFragment::class.java.simpleName)
        }

        // The initial label uses the same formatting as after a pick, starting from the stored
        // PREFERRED_TRAVEL_MONTH tags. With no tags, it shows the prompt.
        val monthsString: List<String> =
            if (itinerary.tags?.isNotEmpty() == true) {
                val monthsTags = itinerary.tags.filter { it.tagType == TagType.PREFERRED_TRAVEL_MONTH }
                val shortMonths = localDS.shortMonths.toList()
                ItineraryUtils.monthsSpansString(monthsTags, shortMonths)
            } else {
                ArrayList()
            }

        monthsLabel.text =
            if (monthsString.isEmpty()) {
                resources.getString(R.string.tt_save_route_best_months_want_to_show_us)
            } else {
                monthsString.joinToString(", ")
            }

        // Once the form has been filled, the loading overlay is removed.
        progressOverlay.visibility = View.GONE
        progress.hide()
    }

    override fun onBound() {
    }

    /**
     * Shows the prompt only when both ends are missing. If only one time is set, the text still
     * goes through composeTravelPeriod.
     */
    private fun setDrivenPeriod(savedRoute: Itinerary) {
        val doneAt = savedRoute.actualArrivalTime
        val drivenAt = savedRoute.actualDepartureTime

        if (doneAt == null && drivenAt == null) {
            drivenPeriod.text = getText(R.string.tt_save_route_drove_route_want_to_tell_us)
        } else {
            drivenPeriod.text = ItineraryUtils.composeTravelPeriod(savedRoute)
        }
    }

    override fun showError(error: Int) {
        progressOverlay.visibility = View.GONE
        progress.hide()
        // error is a string resource id that is passed on to the navigator, after the overlay is
        // hidden so it does not cover the error.
        navigator.showError(error)
    }

    companion object {
        /**
         * The argument key under which newInstance stores the itinerary JSON and the lazy
         * itinerary property reads it.
         */
        private const val ITINERARY = "itinerary"

        /**
         * The itinerary is kept in the arguments as JSON, so a fragment the system recreates reads
         * it again.
         */
        fun newInstance(itinerary: Itinerary) = SaveRouteFragment().apply {
            arguments = Bundle().apply { putString(ITINERARY, Gson().toJson(itinerary)) }
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun showImageValidationErrors(errors: List<Int>) {
        val errorMessage =
            if (errors.isEmpty()) getString(R.string.tt_mobile_error0) else getString(errors[0])
        UIUtils.showErrorDialog(context, errorMessage)
    }

    override fun uploadFinished() {
        Log.d(TAG, "uploadFinished: ")
        progressOverlay.visibility = View.GONE
        progress.hide()
    }

    override fun uploadStarted() {
        Log.d(TAG, "uploadStarted: ")
        // The overlay stays visible from uploadStarted until uploadFinished or showError hides it
        // again.
        progressOverlay.visibility = View.VISIBLE
        progress.show()
    }
}
