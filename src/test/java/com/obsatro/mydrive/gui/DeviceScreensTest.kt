/*
 * Drives the device status screen and the notification filter screen through clicks under
 * Robolectric. openStatus grants notification access, turns telephony off, pairs pnd, connects its
 * notifications and opens the status screen from the drawer. The rows, states and title extensions
 * read what that screen shows. The first test checks the feature states, checks that rows and
 * buttons start the right activities, and checks that the title's popup switches between two
 * stored devices. The second test checks that the filter lists the installed apps and that
 * flipping a switch changes the choices stored in pndController.
 */
package com.obsatro.mydrive.gui

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.follow
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity
import com.obsatro.mydrive.gui.activities.notifications.installLauncherApp
import com.obsatro.mydrive.gui.activities.status.StatusActivity
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.launchMain
import com.obsatro.mydrive.myDrive
import com.obsatro.mydrive.pairStandIn
import com.obsatro.mydrive.settle
import com.obsatro.mydrive.snap
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu

/** The device screens as the user reaches them: the app started, the stand-in paired, the status screen opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceScreensTest {
    /**
     * openStatus pairs this device, so it is the current device when the status screen opens.
     */
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, true, false)

    /** With notification access given and the stand-in's notification channel connected. */
    private fun openStatus(): StatusActivity {
        Settings.Secure.putString(myDrive.contentResolver, "enabled_notification_listeners", myDrive.packageName + "/.Listener")
        shadowOf(myDrive.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        // Pairing happens before launchMain, so the main screen starts with the device already
        // stored.
        pairStandIn(pnd)
        pnd.connectNotifications(20)
        val main = launchMain()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_device_status, 0)
        // follow returns the StatusActivity that the drawer action started.
        return main.follow(StatusActivity::class.java)
    }

    /**
     * Only rows the RecyclerView has laid out are child views, so rows further down are missing
     * until the list is scrolled to them.
     */
    private fun StatusActivity.rows() = findViewById<RecyclerView>(R.id.rv_connected_features).run { (0 until childCount).map { getChildAt(it) } }

    private fun StatusActivity.states() = rows().map { it.findViewById<TextView>(R.id.tv_feature_state).text.toString() }

    private fun StatusActivity.title() = findViewById<TextView>(R.id.tv_actionbar_title).text.toString()

    @Test
    fun job13_statusShowsTheDeviceAndItsFeaturesSwitchesDeviceAndOpensWhatItsRowsAndButtonsLeadTo() {
        // The account name and login token set here are what the account screen is expected to
        // show at the row-3 click below.
        System.setProperty(MyDriveAuthenticatorController.ACCOUNT_SETTING, "kim")
        MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(myDrive)
        // This device is paired before openStatus pairs pnd, so two devices are stored and pnd is
        // the later one.
        pairStandIn(NavigationDeviceStandIn("GO 520", "00:13:6C:DD:EE:FF", "MUID-520", false, false, true))
        val status = openStatus()
        // settle retries until its block returns non-null, and takeIf yields null until the first
        // three states match.
        settle { status.states().takeIf { it.take(3) == listOf("On", "Not available on this device", "Off") } }
        settle { status.title().takeIf { it == "GO 620" } }
        snap(status.window.decorView, "jobs-status")

        status.rows()[0].performClick()
        assertEquals(NotificationsSettingsActivity::class.java.name, shadowOf(status).nextStartedActivity.component!!.className)
        // Row 3 may not be laid out yet, so the list scrolls first and waits for that view holder
        // before clicking it.
        status.findViewById<RecyclerView>(R.id.rv_connected_features).run { scrollToPosition(3); settle { findViewHolderForAdapterPosition(3) } }.itemView.performClick()
        assertEquals("kim", status.follow(TomTomAccountActivity::class.java).findViewById<TextView>(R.id.tv_account).text.toString())
        status.findViewById<View>(R.id.vg_pair_device).performClick()
        // The pairing flow is started for a result, so it is read from
        // nextStartedActivityForResult and not from nextStartedActivity.
        val pairing = shadowOf(status).nextStartedActivityForResult.intent
        assertEquals(ConnectFlowActivity::class.java.name, pairing.component!!.className)
        // With false as the default, a missing extra fails the check.
        assertTrue(pairing.getBooleanExtra("ready_to_connect", false))

        // The title lists the stored devices; the first is the other one.
        status.findViewById<View>(R.id.tv_actionbar_title).performClick()
        val devices = settle { ShadowPopupMenu.getLatestPopupMenu()?.menu?.takeIf { it.size() == 2 } }
        // A bullet marks the current device and two spaces pad the other. Item 0 is the device
        // paired first.
        assertEquals(listOf("  GO 520", "• GO 620"), (0 until 2).map { devices.getItem(it).title.toString() })
        // Choosing item 0 switches the screen to the other device, and the title and states must
        // follow.
        devices.performIdentifierAction(devices.getItem(0).itemId, 0)
        settle { status.title().takeIf { it == "GO 520" } }
        settle { status.states().takeIf { it.take(3) == listOf("Not available on this device", "Off", "Not available on this device") } }

        status.findViewById<View>(R.id.iv_actionbar_back_icon).performClick()
        assertTrue(status.isFinishing)
    }

    @Test
    fun job14_theFilterListsTheAppsAndASwitchStoresTheChoice() {
        listOf("com.whatsapp" to "WhatsApp", "com.example.radio" to "Radio").forEach { (packageName, label) -> installLauncherApp(myDrive, packageName, label) }
        val status = openStatus()
        // The click only happens once the first row exists and shows On.
        settle { status.rows().firstOrNull()?.takeIf { it.findViewById<TextView>(R.id.tv_feature_state).text == "On" } }.performClick()
        val filter = status.follow(NotificationsSettingsActivity::class.java)
        // Waits until exactly four rows are laid out. By then the loading spinner must be gone.
        val list = settle { filter.findViewById<RecyclerView>(R.id.rv_applications).takeIf { it.childCount == 4 } }
        assertEquals(View.GONE, filter.findViewById<View>(R.id.pb_loading).visibility)
        snap(filter.window.decorView, "jobs-notification-filter")

        // Row 3 is the last of the four rows. Clicking its switch enables that app.
        list.getChildAt(3).findViewById<SwitchCompat>(R.id.sw_app_enabled).performClick()
        // The stored choice is read back from pndController until its only enabled app id is the
        // one just switched on.
        settle { myDrive.pndController.getEnabledNotifications().blockingFirst().map { it.appId }.takeIf { it == listOf("com.example.radio") } }
        filter.onBackPressed()
        assertTrue(filter.isFinishing)
    }
}
