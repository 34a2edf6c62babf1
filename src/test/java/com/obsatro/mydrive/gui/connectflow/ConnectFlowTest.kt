package com.obsatro.mydrive.gui.connectflow

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.obsatro.mydrive.R
import com.obsatro.mydrive.appStorage
import com.obsatro.mydrive.bluetooth
import com.obsatro.mydrive.follow
import com.obsatro.mydrive.launchMain
import com.obsatro.mydrive.gui.activities.MainActivity
import com.obsatro.mydrive.gui.activities.PromotePNDActivity
import com.obsatro.mydrive.gui.activities.SplashScreenActivity
import com.obsatro.mydrive.myDrive
import com.obsatro.mydrive.notifications.utils.NotificationSettings
import com.obsatro.mydrive.settle
import com.obsatro.mydrive.snap
import com.obsatro.mydrive.start
import com.obsatro.mydrive.trafficviewer.gui.MapFragment
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.standin.CameraStandIn
import com.obsatro.standin.NavigationDeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The connect flow in the started app, as the status and device screens open it, or the launcher on
 * a first run; the app's own graph injects it. The stand-in device is the other end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the code reader decodes real pixels
class ConnectFlowTest {
    /**
     * The app object whose pndController, package manager and content resolver the tests read and
     * change.
     */
    private val app = myDrive
    private val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", false, true, false)
    /**
     * Reassigned by each open and by tests that reach the flow another way; activity reads it on
     * every use, so it always means the latest flow.
     */
    private lateinit var flow: ActivityController<ConnectFlowActivity>
    private val activity get() = flow.get()

    @Before
    fun bluetoothOn() = bluetooth(true)

    @After
    fun noCamera() {
        System.clearProperty(CameraStandIn.FRAME_PROPERTY)
    }

    private fun open(vararg extras: String) {
        // Both flags go in as false, and a name passed in extras overrides one with true, as
        // open("in_start_up_flow") does.
        val intent = Intent(app, ConnectFlowActivity::class.java).putExtra("map_at_end", false).putExtra("in_start_up_flow", false)
        extras.forEach { intent.putExtra(it, true) }
        // setup takes the activity through create, start and resume; the idle after it lets the
        // first fragment attach.
        flow = Robolectric.buildActivity(ConnectFlowActivity::class.java, intent).setup()
        idle()
    }

    /**
     * Runs the tasks queued on the main looper, so posted fragment transactions commit before
     * anything is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The fragment in the flow's content container, or null before one is added.
     */
    private fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fl_connect_flow_content)
    /**
     * The lambda gives null until the top fragment is a T, and settle hands back that fragment.
     */
    private inline fun <reified T : Any> awaitScreen(): T = settle { top() as? T }
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The device's screen shows this code to the camera. */
    private fun cameraSees(code: String) {
        // A 240 by 240 bit matrix in which true marks a dark module; each bit becomes one black or
        // white pixel below.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File.createTempFile("frame", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty(CameraStandIn.FRAME_PROPERTY, file.path)
    }

    /** Scan code with its permissions granted; returns the launch that followed. */
    private fun pressScanAndAllow(): Intent {
        click(R.id.btn_scan_code)
        // The scan click asks for permissions through the activity, and the shadow records that
        // last request.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // A new IntArray holds zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported granted, matching the grant just above.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        // The intent the flow launched for a result once the permissions came back.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Granting these up front lets pressScan expect the scan click itself to launch the next
     * activity.
     */
    private fun grantFlowPermissions() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Unlike pressScanAndAllow it answers no permission request, so the caller must have granted
     * them already.
     */
    private fun pressScan(): Intent {
        click(R.id.btn_scan_code)
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /** Runs the code reader on the launch and hands its result back to the flow. */
    private fun scan(launch: Intent) {
        // The flow must have launched the code reader; any other launch fails here.
        assertEquals(QRCodeReaderActivity::class.java.name, launch.component?.className)
        val reader = Robolectric.buildActivity(QRCodeReaderActivity::class.java, launch).setup().get()
        // With a frame in place, the reader has already finished with a result by the end of
        // setup.
        assertTrue(reader.isFinishing)
        // The reader's result code and data reach the flow as if the reader had returned.
        shadowOf(activity).receiveResult(launch, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        idle()
    }

    @Test
    fun job12_aFirstRunScansTheDeviceCodePairsItAndGoesOnToTheMap() {
        pnd.enterPairingMode()
        // Started from the splash screen, so the flow runs as on a first start.
        flow = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get().start(ConnectFlowActivity::class.java)
        click(R.id.btn_connect_device)
        awaitScreen<ReadyToConnectFragment>()
        cameraSees("mac=${pnd.macAddress};muid=${pnd.muid};name=${pnd.name}")
        scan(pressScanAndAllow())
        awaitScreen<EnableNotificationsFragment>()
        // A settings activity that answers the notification listener settings action is registered
        // so the button's intent resolves.
        val settings = ComponentName("com.android.settings", "NotificationAccessSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings, IntentFilter(NotificationSettings.ACTION_NOTIFICATION_LISTENER_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Earlier launches are dropped so the check below sees the one the button started.
        shadowOf(activity).clearNextStartedActivities()
        click(R.id.btn_notification_settings)
        assertEquals(NotificationSettings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Access is now given as the system settings would, and the pause and resume that follow
        // bring the flow back to check it.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/NotificationListener")
        flow.pause().resume().postResume()
        awaitScreen<ConnectSuccessfulFragment>()
        snap(activity.window.decorView, "jobs-connect-success")

        // Done finishes the flow, and the main activity that follows shows the map.
        click(R.id.btn_done)
        assertTrue(activity.isFinishing)
        assertTrue(activity.follow(MainActivity::class.java).supportFragmentManager.findFragmentById(R.id.map_container) is MapFragment)
        // The saved device is written asynchronously, so this waits until it is paired and its
        // info has been read.
        val device = settle { app.pndController.getSavedDevice().blockingFirst().takeIf { it.paired && it.infoRead } }
        assertEquals(pnd.macAddress, device.macAddress)
        assertTrue(device.selected)
    }

    @Test
    fun aCodeNotTheDevicesShowsTheErrorAndARefusedPairingItsDialog() {
        grantFlowPermissions()
        open("ready_to_connect")
        // A Wi-Fi network code, not the mac, muid and name form the flow reads, so the scan leads
        // to ConnectErrorFragment.
        cameraSees("WIFI:S:home;T:WPA;P:secret;;")
        scan(pressScan())
        awaitScreen<ConnectErrorFragment>()
        click(R.id.btn_done)
        awaitScreen<ReadyToConnectFragment>()

        // The device is not waiting to pair, so it refuses the phone's bond request.
        cameraSees("mac=${pnd.macAddress};muid=${pnd.muid};name=${pnd.name}")
        scan(pressScan())
        // The pairing-failed dialog comes up asynchronously once the bond is refused.
        val dialog = settle { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.tt_pairing_failed_title), shadowOf(dialog).title)
        awaitScreen<ReadyToConnectFragment>()
        // After the refused bond the saved device stays unpaired.
        assertFalse(app.pndController.getSavedDevice().blockingFirst().paired)
    }

    @Test
    fun bluetoothOffIsTurnedOnBeforeTheScan() {
        // The adapter is off from the start, so the scan must first ask to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        grantFlowPermissions()
        open("ready_to_connect")
        val enable = pressScan()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.action)

        // The adapter is on before the result comes back, so the flow goes on to launch the code
        // reader.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(activity).receiveResult(enable, Activity.RESULT_OK, null)
        idle()
        assertEquals(QRCodeReaderActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun theUserLeavesTheFlowWithoutSuccess() {
        // Each open below replaces the flow, so activity refers to the new one. Skip, Not Now and
        // Back each finish it with RESULT_CANCELED.
        open("in_start_up_flow")
        click(R.id.btn_skip)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        // Opened from the status screen for notification access alone
        open("enable_notifications")
        click(R.id.btn_not_now)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        open("ready_to_connect")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun theStartUpFlowOffersThePairedDevice() {
        // A stored device makes the start-up flow open with a dialog, and its positive button
        // leads to RequestPermissionsFragment.
        appStorage().insertDevice(NavigationDevice(pnd.macAddress, pnd.muid, pnd.name, NavigationDevice.Type.NORMAL, true)).blockingAwait()
        open("in_start_up_flow")
        val dialog = settle { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitScreen<RequestPermissionsFragment>()

        // The screen turns: it is still the start-up flow's, and Allow goes on with the flow.
        flow.recreate()
        awaitScreen<RequestPermissionsFragment>()
        // Not Now still shows after the recreate, so the start-up flag survived it.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_not_now).visibility)
        grantFlowPermissions()
        click(R.id.give_permission)
        awaitScreen<EnableNotificationsFragment>()
    }

    @Test
    fun withoutBluetoothTheNav4QuestionLeadsToItsInstructionsOrToNoPairing() {
        open("ready_to_connect")
        // Without Bluetooth, the NAV4 question comes first; Yes leads to the instructions and No
        // to NoNeedToPairFragment.
        click(R.id.tv_no_bluetooth)
        awaitScreen<Nav4CountrySelectFragment>()
        click(R.id.btn_yes)
        awaitScreen<Nav4SPPInstructionsFragment>()
        // The instructions stand for the device by a NAV4 placeholder until it connects; Back drops it.
        settle { app.pndController.getSavedDevice().blockingFirst().takeIf { it.type == NavigationDevice.Type.NAV4 } }
        click(R.id.iv_actionbar_back_icon)
        awaitScreen<Nav4CountrySelectFragment>()
        // Back removed the NAV4 placeholder, leaving no device at all.
        assertTrue(app.pndController.getDevices().blockingFirst().isEmpty())

        click(R.id.btn_no)
        awaitScreen<NoNeedToPairFragment>()
        click(R.id.btn_next)
        // Next ends the flow with RESULT_OK, and a WITHOUT_BT device is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        settle { app.pndController.getSavedDevice().blockingFirst().takeIf { it.type == NavigationDevice.Type.WITHOUT_BT } }
    }

    @Test
    fun inTheStartUpFlowAUserWithoutADeviceEndsIt() {
        // A device stored beforehand; by the end of the test no device is kept.
        appStorage().insertDevice(NavigationDevice("00:13:6C:00:00:01", "M", "Old", NavigationDevice.Type.UNKNOWN, false)).blockingAwait()
        open("in_start_up_flow")
        click(R.id.btn_connect_device)
        awaitScreen<ReadyToConnectFragment>()
        click(R.id.tv_no_bluetooth)
        awaitScreen<HelpIdentifyDeviceFragment>()
        click(R.id.btn_no_device)
        // Having no device leads to the promotion, run here on the intent the flow launched; its
        // Continue result is passed back and ends the flow with RESULT_OK.
        val promotion = shadowOf(activity).nextStartedActivityForResult.intent
        val promote = Robolectric.buildActivity(PromotePNDActivity::class.java, promotion).setup().get()
        promote.findViewById<View>(R.id.btn_continue).performClick()
        shadowOf(activity).receiveResult(promotion, shadowOf(promote).resultCode, null)
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        settle { app.pndController.getDevices().blockingFirst().takeIf { it.isEmpty() } }
    }

    @Test
    fun job21_aNav4DeviceIsSetUpWhenItsDataSharingConnects() {
        val nav4 = NavigationDeviceStandIn("NAV4 car kit", "00:13:6C:00:00:04", "muid", true, false, false)
        nav4.answersPndInfo = false
        nav4.bond() // in the phone's Bluetooth settings, as the instructions say
        // The Your device menu item opens a screen whose Next starts the flow for a result; the
        // flow is then built from that same intent.
        val main = launchMain()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_your_device, 0)
        idle()
        main.findViewById<View>(R.id.btn_next).performClick()
        flow = Robolectric.buildActivity(ConnectFlowActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
        awaitScreen<ReadyToConnectFragment>()
        click(R.id.tv_no_bluetooth)
        awaitScreen<Nav4CountrySelectFragment>()
        click(R.id.btn_yes)
        awaitScreen<Nav4SPPInstructionsFragment>()
        snap(activity.window.decorView, "jobs-nav4-instructions")
        // The placeholder's data sharing starts: the phone listens for the device.
        settle { shadowOf(app).nextStartedService }
        // The data link comes up only after the listening service has started; earlier, nothing
        // would receive it.
        nav4.connectDataLink()

        awaitScreen<ConnectSuccessfulFragment>()
        val device = settle { app.pndController.getDevices().blockingFirst().singleOrNull()?.takeIf { it.macAddress == nav4.macAddress } }
        assertEquals("NAV4 car kit", device.name)
        assertEquals(NavigationDevice.Type.NAV4, device.type)
        assertTrue(device.selected)
    }
}
