package com.obsatro.mydrive.gui.activities.notifications

import com.obsatro.mydrive.gui.activities.recyclerview.DisplayableListItem
import com.obsatro.mydrive.gui.activities.recyclerview.ListedApplicationItem

import io.reactivex.Scheduler

/**
 * The screen where the user picks the apps whose notifications reach the device.
 */
interface NotificationsSettingsContract {
    interface ViewActions {
        fun goBack()

        /** Shows the list; later calls refresh it (the same list instance). */
        fun displayApplicationsList(list: List<DisplayableListItem>, userActions: UserActions)

        fun stopLoadingAnimation()
    }

    interface UserActions {
        fun resume()
        fun pause()
        fun backPressed()

        /** Stores the choice; it blocks until stored, so call it off the main thread. */
        fun setAppNotificationEnabled(applicationItem: ListedApplicationItem, enabled: Boolean)

        fun getComputationScheduler(): Scheduler
        fun getMainAndroidScheduler(): Scheduler
    }
}
