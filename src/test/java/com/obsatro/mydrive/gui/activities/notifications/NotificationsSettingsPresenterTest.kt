/*
 * Checks how NotificationsSettingsPresenter builds its app list from installed launcher apps,
 * stored notification choices and whether the phone has telephony. installLauncherApp registers an
 * app with Robolectric's package manager, and rows turns list items into readable strings.
 * DeviceScreensTest also uses both of these. showList runs a fresh presenter through resume and
 * pause against a view that records the last list it was given, and returns that list once it is
 * non-empty.
 */
package com.obsatro.mydrive.gui.activities.notifications

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.obsatro.mydrive.appStorage
import com.obsatro.mydrive.gui.activities.recyclerview.DisplayableListItem
import com.obsatro.mydrive.gui.activities.recyclerview.ListedApplicationItem
import com.obsatro.mydrive.gui.activities.recyclerview.SectionTitleItem
import com.obsatro.mydrive.notifications.model.NotificationGroup
import com.obsatro.mydrive.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An app with a launcher activity, as the phone lists it. */
fun installLauncherApp(context: Context, packageName: String, label: String) {
    val app = ApplicationInfo().also { it.packageName = packageName; it.nonLocalizedLabel = label }
    // The launcher activity is named after the package with .Main appended, and it points back at
    // the app's ApplicationInfo for its label.
    val launcher = ResolveInfo().also { it.activityInfo = ActivityInfo().also { a -> a.packageName = packageName; a.name = "$packageName.Main"; a.applicationInfo = app } }
    // Registers the app as resolving the MAIN intent with CATEGORY_LAUNCHER.
    shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher)
}

/** The rows as the user reads them: section titles, and each app with its switch. */
fun rows(list: List<DisplayableListItem>) = list.map { if (it is SectionTitleItem) it.title else (it as ListedApplicationItem).run { "$appName=$isEnabled" } }

@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsPresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = appStorage()
    private var shown = listOf<DisplayableListItem>()
    private val view = object : NotificationsSettingsContract.ViewActions {
        override fun goBack() {}
        // A copy is kept, so later changes to the presenter's list do not alter what was recorded.
        override fun displayApplicationsList(list: List<DisplayableListItem>, userActions: NotificationsSettingsContract.UserActions) { shown = list.toList() }
        override fun stopLoadingAnimation() {}
    }

    private fun showList(telephony: Boolean): List<String> {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, telephony)
        // This is cleared so settle waits for this presenter's list, not one left from a previous
        // call.
        shown = listOf()
        val presenter = NotificationsSettingsPresenter(view, context, storage)
        presenter.resume()
        val rows = settle { rows(shown).takeIf { it.isNotEmpty() } }
        presenter.pause()
        return rows
    }

    @Test
    fun listIsBuiltFromTheInstalledAppsAndTheStoredChoices() {
        // The app's own package is installed too, yet it is absent from both expected lists.
        listOf("com.example.radio" to "Radio", "com.whatsapp" to "WhatsApp", "com.example.notes" to "Notes", context.packageName to "MyDrive")
                .forEach { (packageName, label) -> installLauncherApp(context, packageName, label) }
        storage.insertNotification(NotificationGroup("com.example.notes", "Notes", true)).blockingAwait()
        // SMS is stored although no installed app has that package, and it is listed only when the
        // phone has telephony.
        storage.insertNotification(NotificationGroup("SMS", "SMS", true)).blockingAwait()

        // The other supported app shows as false with no stored choice, Notes takes its stored
        // true, and Radio shows false.
        assertEquals(listOf("Supported apps", "SMS=true", "WhatsApp=false", "Other apps", "Notes=true", "Radio=false"), showList(telephony = true))
        assertEquals(listOf("Supported apps", "WhatsApp=false", "Other apps", "Notes=true", "Radio=false"), showList(telephony = false))
    }
}
