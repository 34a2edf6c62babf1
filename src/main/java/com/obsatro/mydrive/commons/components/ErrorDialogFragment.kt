/*
 * Builds an alert with only an OK button. The message's string resource id travels in the fragment
 * arguments, so a dialog that the system recreates shows the same text.
 */
package com.obsatro.mydrive.commons.components

import android.app.Dialog
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells the user of an error, in the message given, until dismissed. */
class ErrorDialogFragment : DialogFragment() {

    /**
     * requireArguments throws when the fragment was made without newInstance, since only
     * newInstance sets the message.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getInt(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val MESSAGE = "message"

        // JvmStatic lets Java call ErrorDialogFragment.newInstance without going through
        // Companion.
        @JvmStatic
        fun newInstance(@StringRes message: Int) = ErrorDialogFragment().apply {
            arguments = Bundle().apply { putInt(MESSAGE, message) }
        }
    }
}
