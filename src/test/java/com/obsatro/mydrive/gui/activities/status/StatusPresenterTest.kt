package com.obsatro.mydrive.gui.activities.status

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import com.obsatro.mydrive.bluetooth
import com.obsatro.mydrive.commons.analytics.FakeAnalyticsManagerImpl
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem.State
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem.Type
import com.obsatro.mydrive.myDrive
import com.obsatro.mydrive.pairStandIn
import com.obsatro.mydrive.settle
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusPresenterTest {
    /**
     * The app object from the helpers; its content resolver, package manager and pndController are
     * shared by the settings writes, the presenter and the view model.
     */
    private val context = myDrive
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, true, false)
    /**
     * One instance serves both as the presenter's ViewActions and as the view model's Callback.
     */
    private val view = RecordingView()
    /**
     * Assigned only in open, so a test must call open before press, onPause or onResume.
     */
    private lateinit var presenter: StatusPresenter

    /** The screen as the status activity is to the presenter and the view model. */
    private class RecordingView : StatusContract.ViewActions, StatusViewModel.Callback {
        /**
         * Navigation actions in the order they happened; press reads only the last entry.
         */
        val calls = mutableListOf<String>()
        /**
         * Replaced whole on each displayFeaturesList; updateFeaturesListItem records nothing, so
         * awaitStates only sees full lists.
         */
        var features = listOf<ListedFeatureItem>()
        override fun displayFeaturesList(featuresList: List<ListedFeatureItem>, userActions: StatusContract.UserActions) { features = featuresList }
        override fun updateFeaturesListItem(featureItem: ListedFeatureItem) {}
        override fun setTitle(title: String, expandable: Boolean) {}
        override fun closeScreen() { calls += "closeScreen" }
        override fun showTomTomAccountScreen() { calls += "account" }
        override fun showEnableBluetoothDialog() { calls += "enableBluetoothDialog" }
        override fun showNotificationsPairingFlow() { calls += "notificationsPairingFlow" }
        override fun showNotificationsFiltering() { calls += "notificationsFiltering" }
        /**
         * The label stays in the entry, so a press on the VOICE row records "promotion
         * status_voice".
         */
        override fun showPndPromotion(googleAnalyticsLabel: String) { calls += "promotion $googleAnalyticsLabel" }
        override fun startPairingFlow() { calls += "pairingFlow" }
        override fun requestPermissions() { calls += "requestPermissions" }
        override fun showUpdateAppDialog() { calls += "updateAppDialog" }
        override fun onBound() {}
        override fun showNotificationsConnected(connected: Boolean, error: String?) {}
        override fun showDataConnected(connected: Boolean, error: String?) {}
        override fun showVoiceConnected(connected: Boolean, error: String?) {}
        override fun showGenericError() { calls += "genericError" }
        override fun showErrors(errors: List<String>) {}
        override fun showConnected() { calls += "connected" }
        override fun showEnableNotifications() { calls += "enableNotifications" }
        override fun showSearching() {}
        override fun showEnableBluetooth() { calls += "enableBluetooth" }
    }

    /**
     * With access, the enabled_notification_listeners secure setting names a component of this
     * package; without it the setting is left unset. Telephony starts off, so with access given
     * the NOTIFICATIONS row reads OFF, not PERMISSIONS_MISSING, as the second test shows by
     * turning it on.
     */
    private fun open(notificationAccess: Boolean = true) {
        if (notificationAccess) Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", context.packageName + "/.Listener")
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        pairStandIn(pnd)
        // The presenter gets a fake analytics manager and a plain Activity built by Robolectric.
        presenter = StatusPresenter(view, FakeAnalyticsManagerImpl(), context.pndController, Robolectric.buildActivity(Activity::class.java).get())
        presenter.onResume()
        // Bound after onResume; its callbacks reach the same view the presenter fills.
        StatusViewModel(context.pndController, BluetoothManagerImpl(context)).bind(view)
    }

    /** Waits for the screen to show what is expected, as the main thread delivers it. */
    private fun awaitStates(vararg expected: Pair<Type, State>) = settle { view.features.associate { it.type to it.state }.takeIf { it == expected.toMap() } }

    /**
     * Takes the first row of the given type and throws NoSuchElementException if there is none. A
     * press that records nothing returns an older entry.
     */
    private fun press(type: Type): String {
        presenter.onFeaturePressed(view.features.first { it.type == type })
        return view.calls.last()
    }

    /**
     * With Bluetooth on, VOICE is NOT_SUPPORTED and its press opens the promotion. Turning
     * Bluetooth off turns NOTIFICATIONS and DATA_SHARING to BLUETOOTH_OFF and makes a DATA_SHARING
     * press open the enable dialog.
     */
    @Test
    fun bluetoothOffShowsOnEachFeatureAndAsksToTurnItOn() {
        open()
        awaitStates(Type.NOTIFICATIONS to State.OFF, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
        assertEquals("promotion status_voice", press(Type.VOICE))

        bluetooth(false)
        awaitStates(Type.NOTIFICATIONS to State.BLUETOOTH_OFF, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.BLUETOOTH_OFF, Type.ACCOUNT to State.NONE)
        // showEnableBluetooth comes in asynchronously; waiting until it is the last call keeps it
        // from landing after the press below and hiding that press's entry.
        settle { view.calls.lastOrNull()?.takeIf { it == "enableBluetooth" } }
        assertEquals("enableBluetoothDialog", press(Type.DATA_SHARING))
    }

    @Test
    fun missingNotificationAccessAndThenSmsPermissionsLeadToWhereTheyAreGiven() {
        // Without notification access the row reads NOTIFICATION_ACCESS_MISSING, and pressing it
        // starts the notifications pairing flow.
        open(notificationAccess = false)
        awaitStates(Type.NOTIFICATIONS to State.NOTIFICATION_ACCESS_MISSING, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
        assertEquals("notificationsPairingFlow", press(Type.NOTIFICATIONS))

        // Access is given in the system settings; the screen resumes on a phone that handles SMS.
        presenter.onPause()
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", context.packageName + "/.Listener")
        // With telephony on, the SMS permissions now count, so the row moves to
        // PERMISSIONS_MISSING and its press asks for permissions.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        presenter.onResume()
        awaitStates(Type.NOTIFICATIONS to State.PERMISSIONS_MISSING, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
        assertEquals("requestPermissions", press(Type.NOTIFICATIONS))

        presenter.onPause()
        // Once both SMS permissions are granted, the next resume brings the row back to OFF.
        shadowOf(context).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)
        presenter.onResume()
        awaitStates(Type.NOTIFICATIONS to State.OFF, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
    }
}
