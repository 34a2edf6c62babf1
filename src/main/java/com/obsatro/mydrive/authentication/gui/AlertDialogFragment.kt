package com.obsatro.mydrive.authentication.gui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

/**
 * A message with a title and one button that closes it; the texts are string resources kept in
 * the arguments, so the dialog survives being recreated.
 */
class AlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getInt(KEY_TITLE))
            .setMessage(arguments.getInt(KEY_MESSAGE))
            .setPositiveButton(arguments.getInt(KEY_BUTTON), null)
            .create()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_BUTTON = "button"

        fun newInstance(title: Int, message: Int, button: Int): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_TITLE, title)
                putInt(KEY_MESSAGE, message)
                putInt(KEY_BUTTON, button)
            }
            return fragment
        }
    }
}
