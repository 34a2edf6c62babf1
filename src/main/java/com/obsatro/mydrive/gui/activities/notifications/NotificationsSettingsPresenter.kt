/*
 * Builds the notification settings list and keeps it in sync with storage. The stored enabled
 * notification groups are mapped, on the computation scheduler, into a list of launcher apps
 * grouped under section headers, and that list is handed to the view on the main thread. resume
 * starts the load and pause clears the subscription, so a result that arrives after pause is
 * dropped. Toggling an app writes to storage synchronously and only then updates the item's flag.
 */
package com.obsatro.mydrive.gui.activities.notifications

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

import com.obsatro.mydrive.R
import com.obsatro.mydrive.gui.activities.recyclerview.DisplayableListItem
import com.obsatro.mydrive.gui.activities.recyclerview.ListedApplicationItem
import com.obsatro.mydrive.gui.activities.recyclerview.SectionTitleItem
import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.mydrive.notifications.persistence.NotificationStorage
import com.obsatro.pnd.Support

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.TreeSet

class NotificationsSettingsPresenter(
    private val mViewActions: NotificationsSettingsContract.ViewActions,
    val context: Context,
    private val notificationStorage: NotificationStorage
) : NotificationsSettingsContract.UserActions {

    /**
     * Package names read from a resource array; an app whose package is in this list goes in the
     * supported section whatever its enabled state.
     */
    private val mFullySupportedApps = context.resources.getStringArray(R.array.notification_supported_apps).toList()

    /**
     * The same list instance is cleared, refilled and passed to the view on every emission, so the
     * view sees replaced contents rather than a new list.
     */
    val appsList: MutableList<DisplayableListItem> = mutableListOf()

    /**
     * Built once at construction, but populateAppsList subscribes again on each resume, so every
     * resume reloads from storage and rescans installed apps.
     */
    private val mLoadingAppsObservable: Observable<List<DisplayableListItem>> =
        notificationStorage.getEnabledNotifications().map { loadAppsListFromSystem(it) }
    private val compositeDisposable = CompositeDisposable()

    override fun resume() {
        populateAppsList()
    }

    override fun pause() {
        // clear, unlike dispose, leaves the container usable, so the next resume can add a new
        // subscription.
        compositeDisposable.clear()
    }

    override fun backPressed() {
        mViewActions.goBack()
    }

    override fun setAppNotificationEnabled(applicationItem: ListedApplicationItem, enabled: Boolean) {
        // blockingAwait blocks the calling thread until the insert completes; if it throws, the
        // line below is skipped and the item keeps its old flag.
        notificationStorage.insertNotification(
            NotificationGroup(
                applicationItem.uniqueAppID,
                applicationItem.appName,
                enabled
            )
        ).blockingAwait()
        applicationItem.isEnabled = enabled
    }

    override fun getComputationScheduler(): Scheduler = Schedulers.computation()

    override fun getMainAndroidScheduler(): Scheduler = AndroidSchedulers.mainThread()

    private fun populateAppsList() {
        compositeDisposable.add(
            mLoadingAppsObservable
                .subscribeOn(getComputationScheduler())
                .observeOn(getMainAndroidScheduler())
                .subscribe(
                    {
                        // Clearing first makes each emission replace the list instead of appending
                        // duplicates.
                        appsList.clear()
                        appsList.addAll(it)
                        mViewActions.displayApplicationsList(appsList, this)
                        mViewActions.stopLoadingAnimation()
                    },
                    { t -> throw OnErrorNotImplementedException(NotificationsSettingsPresenter::class.java.name, t) })
        )
    }

    private fun loadAppsListFromSystem(enabledApps: List<NotificationGroup>): List<DisplayableListItem> {
        val packageManager = context.packageManager
        val ownPackageName = context.packageName

        // Get the applications sorted in alphabetic order with their title
        val apps = TreeSet(ApplicationInfo.DisplayNameComparator(packageManager))
        // The query returns one entry per launcher activity, but the TreeSet above treats entries
        // with equal display names as one. An app with two launcher activities appears once, and
        // so does only one of two apps sharing a label.
        val launcherIntent = Intent(Intent.ACTION_MAIN, null)
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val availableActivities = packageManager.queryIntentActivities(launcherIntent, 0)
        for (ri in availableActivities) {
            apps.add(ri.activityInfo.applicationInfo)
        }

        val availableFullySupportedApps = mutableListOf<ListedApplicationItem>()
        val availableEnabledNotNecessarySupportedApps = ArrayList<ListedApplicationItem>(apps.size)
        val availableDisabledNotNecessarySupportedApps = ArrayList<ListedApplicationItem>(apps.size)

        for (appInfo in apps) {
            val title = packageManager.getApplicationLabel(appInfo)
            val packageName = appInfo.packageName
            // Skips this app itself and any app whose label equals its package name ignoring case,
            // for example label "com.example.app" for package "com.example.app".
            if (packageName != ownPackageName && !packageName.equals(title.toString(), ignoreCase = true)) {
                // An app counts as enabled when any stored group has its package name as appId.
                val isAppEnabled = enabledApps.any { it.appId == packageName }
                val listedItem = ListedApplicationItem(context, packageName, title.toString(), appInfo, isAppEnabled)
                // Supported apps keep alphabetical order; the rest split into enabled then
                // disabled, each still alphabetical.
                if (isFullySupportedApp(appInfo)) {
                    availableFullySupportedApps.add(listedItem)
                } else if (listedItem.isEnabled) {
                    availableEnabledNotNecessarySupportedApps.add(listedItem)
                } else {
                    availableDisabledNotNecessarySupportedApps.add(listedItem)
                }
            }
        }

        // Final order: supported header, optional SMS entry, supported apps, other header, enabled
        // others, disabled others.
        val appsListItem = ArrayList<DisplayableListItem>()
        appsListItem.add(supportedAppsHeader)
        // The SMS entry has no ApplicationInfo and uses "SMS" as its id, so its enabled state
        // comes from a group stored under "SMS".
        if (Support.isSmsCapabilityAvailableInSystem(context)) {
            val smsApplicationItem =
                smsApplicationItem
            smsApplicationItem.isEnabled = enabledApps.any { it.appId == smsApplicationItem.uniqueAppID }
            appsListItem.add(smsApplicationItem)
        }
        appsListItem.addAll(availableFullySupportedApps)
        appsListItem.add(otherAppsHeader)
        appsListItem.addAll(availableEnabledNotNecessarySupportedApps)
        appsListItem.addAll(availableDisabledNotNecessarySupportedApps)
        return appsListItem
    }

    /**
     * Each access creates a new item, so the flag set on it in loadAppsListFromSystem does not
     * carry over to later reads.
     */
    private val smsApplicationItem: ListedApplicationItem
        get() {
            val resources = context.resources
            return ListedApplicationItem(
                context, "SMS",
                resources.getString(R.string.tt_notifications_settings_sms_app_title), null, false
            )
        }

    private fun isFullySupportedApp(appInfo: ApplicationInfo) = mFullySupportedApps.contains(appInfo.packageName)

    /**
     * A new header is built on every access, with strings read from resources at that time.
     */
    private val supportedAppsHeader: SectionTitleItem
        get() {
            val resources = context.resources
            return SectionTitleItem(
                title = resources.getString(R.string.tt_notifications_settings_supported_apps_title),
                description = resources.getString(R.string.tt_notifications_settings_supported_apps_description)
            )
        }

    private val otherAppsHeader: SectionTitleItem
        get() {
            val resources = context.resources
            return SectionTitleItem(
                title = resources.getString(R.string.tt_notifications_settings_other_apps_title),
                description = resources.getString(R.string.tt_notifications_settings_other_apps_description)
            )
        }
}
