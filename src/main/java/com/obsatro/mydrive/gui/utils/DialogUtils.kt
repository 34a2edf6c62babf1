/*
 * Shows the route-publishing dialogs and the delete confirmation, each built with an
 * AlertDialog.Builder and shown at once. A choice reaches the caller only through the listener or
 * lambda passed in. A button set with a null listener just closes its dialog. Nothing is kept
 * between calls, so each call makes a new dialog.
 */
package com.obsatro.mydrive.gui.utils

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.obsatro.mydrive.R

object DialogUtils {

    /**
     * When a button of the delete dialog is tapped, one of these two runs. Dismissing the dialog
     * without a button calls neither.
     */
    interface OnDialogClickListener {
        fun onClickPositive()
        fun onClickNegative()
    }

    /** Explains what publishing a route means; nothing without an activity. */
    fun showPublishMeaningDialog(activity: Activity?) {
        // A null activity returns before anything is built, so the call shows nothing and does not
        // throw.
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.tt_mobile_publish_meaning_title)
            .setMessage(R.string.tt_mobile_publish_meaning_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Asks before a published route, which others may have saved, is deleted. */
    fun showDeletingPublishedRouteDialog(context: Context, listener: OnDialogClickListener) {
        AlertDialog.Builder(context)
            .setTitle(R.string.tt_mobile_delete_published_route_title)
            .setMessage(R.string.tt_mobile_delete_published_route_message)
            .setPositiveButton(R.string.tt_mobile_delete) { _, _ -> listener.onClickPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onClickNegative() }
            .show()
    }

    /**
     * This is a notice only. OK has no listener, so the caller learns nothing of how the user
     * answered.
     */
    fun showDuplicateItineraryDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.tt_mobile_publish_duplicate_title)
            .setMessage(R.string.tt_mobile_publish_duplicate_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Lists what a route lacks for publishing; the positive button runs onEdit to fill it in. */
    fun showMissedMetadataDialog(context: Context, message: String, onEdit: () -> Unit) {
        // The message comes from the caller as ready text, unlike the other dialogs, which use
        // fixed string resources.
        AlertDialog.Builder(context)
            .setTitle(R.string.tt_mobile_publish_metadata_missing_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.tt_mobile_edit_my_route) { _, _ -> onEdit() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
