package com.obsatro.mydrive.gui.activities.status

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.obsatro.mydrive.commons.analytics.FakeAnalyticsManagerImpl
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem.State
import com.obsatro.mydrive.gui.activities.recyclerview.ListedFeatureItem.Type
import com.obsatro.pnd.PndController
import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.bluetooth.BluetoothManager
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType
import com.obsatro.pnd.persistance.StorageImpl
import com.obsatro.pnd.testPndController
import com.obsatro.pnd.testStorage
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-in is paired and selected, then the app reads its features. */
fun readStandIn(context: Context, storage: StorageImpl, pnd: NavigationDeviceStandIn, bluetoothManager: BluetoothManager): PndController {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    pnd.bond()
    storage.setSelectedDevice(NavigationDevice(pnd.macAddress, "", "", NavigationDevice.Type.NORMAL, true)).blockingAwait()
    val controller = testPndController(context, storage, bluetoothManager)
    val features = 1 + listOf(pnd.dataSharing, pnd.notifications, pnd.voice).count { it }
    awaitValue({ storage.getCompleteDevice().blockingFirst() }, { it.infoRead && it.features.size == features })
    return controller
}

@RunWith(RobolectricTestRunner::class)
class StatusPresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = testStorage(context)
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, true, false)
    private val view = RecordingView()
    private lateinit var controller: PndController
    private lateinit var presenter: StatusPresenter

    /** The screen as the status activity is to the presenter and the view model. */
    private class RecordingView : StatusContract.ViewActions, StatusViewModel.Callback {
        val calls = mutableListOf<String>()
        var features = listOf<ListedFeatureItem>()
        var title = ""
        override fun displayFeaturesList(featuresList: List<ListedFeatureItem>, userActions: StatusContract.UserActions) { features = featuresList }
        override fun updateFeaturesListItem(featureItem: ListedFeatureItem) {}
        override fun setTitle(title: String, expandable: Boolean) { this.title = "$title, expandable=$expandable" }
        override fun closeScreen() { calls += "closeScreen" }
        override fun showTomTomAccountScreen() { calls += "account" }
        override fun showEnableBluetoothDialog() { calls += "enableBluetoothDialog" }
        override fun showNotificationsPairingFlow() { calls += "notificationsPairingFlow" }
        override fun showNotificationsFiltering() { calls += "notificationsFiltering" }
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

    private fun open(notificationAccess: Boolean = true) {
        if (notificationAccess) Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", context.packageName + "/.Listener")
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        val bluetoothManager = BluetoothManagerImpl(context)
        controller = readStandIn(context, storage, pnd, bluetoothManager)
        presenter = StatusPresenter(view, FakeAnalyticsManagerImpl(), controller, Robolectric.buildActivity(Activity::class.java).get())
        presenter.onResume()
        StatusViewModel(controller, bluetoothManager).bind(view)
    }

    /** Waits for the screen to show what is expected, as the main thread delivers it. */
    private fun <T> settle(read: () -> T, expected: T) = awaitValue({ shadowOf(Looper.getMainLooper()).idle(); read() }, { it == expected })

    private fun awaitStates(vararg expected: Pair<Type, State>) = settle({ view.features.associate { it.type to it.state } }, expected.toMap())

    private fun press(type: Type): String {
        presenter.onFeaturePressed(view.features.first { it.type == type })
        return view.calls.last()
    }

    @Test
    fun connectedDeviceShowsItsFeaturesAndBluetoothOffShowsOnEach() {
        open()
        pnd.connectNotifications(20)
        awaitStates(Type.NOTIFICATIONS to State.ON, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
        settle({ view.title }, "GO 620, expandable=false")
        settle({ view.calls.lastOrNull() }, "connected")
        assertEquals("notificationsFiltering", press(Type.NOTIFICATIONS))
        assertEquals("promotion status_voice", press(Type.VOICE))
        assertEquals("account", press(Type.ACCOUNT))

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        awaitStates(Type.NOTIFICATIONS to State.BLUETOOTH_OFF, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.BLUETOOTH_OFF, Type.ACCOUNT to State.NONE)
        settle({ view.calls.lastOrNull() }, "enableBluetooth")
        assertEquals("enableBluetoothDialog", press(Type.DATA_SHARING))
    }

    @Test
    fun missingNotificationAccessAndThenSmsPermissionsLeadToWhereTheyAreGiven() {
        open(notificationAccess = false)
        awaitStates(Type.NOTIFICATIONS to State.NOTIFICATION_ACCESS_MISSING, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
        assertEquals("notificationsPairingFlow", press(Type.NOTIFICATIONS))

        // Access is given in the system settings; the screen resumes on a phone that handles SMS.
        presenter.onPause()
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", context.packageName + "/.Listener")
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        presenter.onResume()
        awaitStates(Type.NOTIFICATIONS to State.PERMISSIONS_MISSING, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
        assertEquals("requestPermissions", press(Type.NOTIFICATIONS))

        presenter.onPause()
        shadowOf(context).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)
        presenter.onResume()
        awaitStates(Type.NOTIFICATIONS to State.OFF, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
    }

    @Test
    fun switchingDeviceShowsTheOtherDevicesTitleAndFeatures() {
        val other = NavigationDeviceStandIn("GO 520", "00:13:6C:DD:EE:FF", "MUID-520", false, false, true)
        other.bond()
        storage.insertDevice(NavigationDevice(other.macAddress, other.muid, other.name, NavigationDevice.Type.NORMAL, true, false, true)).blockingAwait()
        storage.insertFeature(other.macAddress, PndFeatureType.VOICE).blockingAwait()
        open()
        awaitStates(Type.NOTIFICATIONS to State.OFF, Type.VOICE to State.NOT_SUPPORTED, Type.DATA_SHARING to State.OFF, Type.ACCOUNT to State.NONE)
        settle({ view.title }, "GO 620, expandable=true")

        controller.setSelectedDevice(controller.getDevices().blockingFirst().first { it.name == "GO 520" }).blockingAwait()
        awaitStates(Type.NOTIFICATIONS to State.NOT_SUPPORTED, Type.VOICE to State.OFF, Type.DATA_SHARING to State.NOT_SUPPORTED, Type.ACCOUNT to State.NONE)
        settle({ view.title }, "GO 520, expandable=true")
        assertEquals("promotion status_notifications", press(Type.NOTIFICATIONS))
    }
}
