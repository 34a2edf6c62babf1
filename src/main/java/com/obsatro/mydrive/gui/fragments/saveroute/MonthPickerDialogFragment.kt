/*
 * Shows twelve short month names as checkable chips and returns the ticked month indexes to a
 * callback when Done is pressed. Index 0 is the first month. The selection is an integer list kept
 * in the fragment arguments. Click handlers edit that list in place, and a recreated view starts
 * from it. Build the dialog with newInstance, since the arguments must hold that list.
 */
package com.obsatro.mydrive.gui.fragments.saveroute

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.flexbox.FlexboxLayout
import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.widgets.CheckableTextView
import java.text.DateFormatSymbols

class MonthPickerDialogFragment : DialogFragment() {

    /** Not kept when the system recreates the dialog; Done then only closes it. */
    private var callback: MonthsSelectedCallback? = null
    /** In the arguments, which are saved with the ticks made so far. */
    private val selectedMonthIndexes: MutableList<Int> get() = requireArguments().getIntegerArrayList(SELECTED)!!

    private lateinit var monthContainer: FlexboxLayout
    private lateinit var doneButton: Button

    interface MonthsSelectedCallback {
        fun monthsSelected(monthIndexes: List<Int>)
    }

    companion object {
        private const val SELECTED = "selected"

        /**
         * Copies the given indexes into an ArrayList the bundle can store. The callback lives only
         * in the field.
         */
        fun newInstance(selectedMonthIndexes: List<Int>, callback: MonthsSelectedCallback): MonthPickerDialogFragment {
            val fragment = MonthPickerDialogFragment()
            fragment.let {
                it.arguments = Bundle().apply { putIntegerArrayList(SELECTED, ArrayList(selectedMonthIndexes)) }
                it.callback = callback
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.fragment_month_picker_dialog, container, false)

        monthContainer = v.findViewById(R.id.fbl_month_container)
        doneButton = v.findViewById(R.id.btn_done)

        // The thirteenth name, empty here, is for calendars with thirteen months.
        val months = DateFormatSymbols().shortMonths.take(12)
        for ((index, month) in months.withIndex()) {
            val checkableTextView = inflater.inflate(R.layout.list_item_month_picker_month, monthContainer, false) as CheckableTextView
            monthContainer.addView(checkableTextView)
            checkableTextView.setOnClickListener {
                // Keeps the list free of duplicates: unticking removes the index, and ticking adds
                // it only if it is absent.
                if(checkableTextView.isChecked){
                    selectedMonthIndexes.remove(index)
                } else if (!selectedMonthIndexes.contains(index)) {
                    selectedMonthIndexes.add(index)
                }
                checkableTextView.toggle()
            }
            // Preselects through the same handler. An unticked chip whose index is already listed
            // leaves the list unchanged and is only toggled.
            if(selectedMonthIndexes.contains(index)) {
                checkableTextView.callOnClick()
            }
            Log.d("MonthPickerFragment", "onCreateView: ${checkableTextView.isChecked}")
            checkableTextView.text = month
        }
        doneButton.setOnClickListener {
            // In calendar order, whichever order they were ticked in.
            callback?.monthsSelected(selectedMonthIndexes.sorted())
            // Dismissing without Done never calls the callback, so the caller keeps its previous
            // selection.
            dismiss()
        }
        return v
    }

}
