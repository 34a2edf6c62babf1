/*
 * The view half of the notification filter. onCreate builds the views and a
 * NotificationsSettingsPresenter over the injected NotificationStorage, then forwards resume,
 * pause and Back to it. The presenter calls back through ViewActions to show the list, hide the
 * progress view and finish.
 */
package com.obsatro.mydrive.gui.activities.notifications

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.gui.activities.recyclerview.ApplicationsListAdapter
import com.obsatro.mydrive.gui.activities.recyclerview.DisplayableListItem
import com.obsatro.mydrive.notifications.persistence.NotificationStorage

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * The notification filter: the apps whose notifications reach the device, each with a switch.
 */
class NotificationsSettingsActivity : DaggerAppCompatActivity(), NotificationsSettingsContract.ViewActions {

    @Inject
    lateinit var notificationStorage: NotificationStorage

    private lateinit var mUserActions: NotificationsSettingsContract.UserActions
    private lateinit var mApplicationsList: RecyclerView
    private lateinit var mLoading: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications_settings)
        // The toolbar's button also goes through the presenter, taking the same path as Back.
        initializeToolbar(findViewById(android.R.id.content), View.OnClickListener { mUserActions.backPressed() }, R.string.tt_notifications_settings_title)
        mLoading = findViewById(R.id.pb_loading)
        mApplicationsList = findViewById(R.id.rv_applications)
        mApplicationsList.layoutManager = LinearLayoutManager(this)
        mUserActions = NotificationsSettingsPresenter(this, this, notificationStorage)
    }

    override fun onResume() {
        super.onResume()
        mUserActions.resume()
    }

    override fun onPause() {
        // The presenter is paused before the platform pause, just as its resume follows the
        // platform resume.
        mUserActions.pause()
        super.onPause()
    }

    /**
     * Skips super, so Back closes the screen only when the presenter calls goBack.
     */
    override fun onBackPressed() {
        mUserActions.backPressed()
    }

    override fun goBack() {
        finish()
    }

    override fun displayApplicationsList(list: List<DisplayableListItem>, userActions: NotificationsSettingsContract.UserActions) {
        // Only the first call creates the adapter. Later calls just notify it and ignore their
        // arguments, so the list must be the same instance, changed in place.
        if (mApplicationsList.adapter == null)
            mApplicationsList.adapter = ApplicationsListAdapter(list, userActions)
        else
            mApplicationsList.adapter!!.notifyDataSetChanged()
    }

    override fun stopLoadingAnimation() {
        mLoading.visibility = View.GONE
        mApplicationsList.visibility = View.VISIBLE
    }
}
