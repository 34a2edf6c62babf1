package com.obsatro.mydrive.gui

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.ActionBarController
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.commons.analytics.FakeAnalyticsManagerImpl
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity
import com.obsatro.mydrive.gui.activities.notifications.installLauncherApp
import com.obsatro.mydrive.gui.activities.status.StatusActivity
import com.obsatro.mydrive.gui.activities.status.readStandIn
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.bluetooth.BluetoothManagerImpl
import com.obsatro.pnd.testStorage
import com.obsatro.standin.NavigationDeviceStandIn
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The app as the screens see it: each screen's injected fields are set by the test. */
class ScreensTestApplication : Application(), HasAndroidInjector {
    var inject: (Any) -> Unit = {}
    override fun androidInjector() = AndroidInjector<Any> { inject(it) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication() as ScreensTestApplication

    /** Draws the screen, once its frames have run, into /tmp/status-NAME.png to look at. */
    private fun screenshot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("/tmp/status-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun <T> settle(read: () -> T, condition: (T) -> Boolean) = awaitValue({ shadowOf(Looper.getMainLooper()).idle(); read() }, condition)

    @Test
    fun notificationFilterListsTheAppsAndStoresASwitch() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        listOf("com.whatsapp" to "WhatsApp", "com.example.radio" to "Radio").forEach { (packageName, label) -> installLauncherApp(app, packageName, label) }
        val storage = testStorage(app)
        app.inject = { (it as NotificationsSettingsActivity).notificationStorage = storage }
        val activity = Robolectric.buildActivity(NotificationsSettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_applications)
        settle({ list.childCount }, { it == 4 })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_loading).visibility)
        screenshot(activity, "notifications_settings")

        list.getChildAt(3).findViewById<SwitchCompat>(R.id.sw_app_enabled).performClick()
        awaitValue({ storage.getEnabledNotifications().blockingFirst().map { it.appId } }, { it == listOf("com.example.radio") })
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountScreenShowsTheSignedInAccount() {
        System.setProperty(MyDriveAuthenticatorController.ACCOUNT_SETTING, "kim")
        MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(app)
        app.inject = { (it as TomTomAccountActivity).analyticsManager = FakeAnalyticsManagerImpl() }
        val activity = Robolectric.buildActivity(TomTomAccountActivity::class.java).setup().get()
        assertEquals("kim", activity.findViewById<TextView>(R.id.tv_account).text.toString())
        screenshot(activity, "account")
    }

    @Test
    fun statusScreenShowsTheConnectedDeviceAndOpensWhatItsRowsAndButtonsLeadTo() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", app.packageName + "/.Listener")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        val pnd = NavigationDeviceStandIn("GO 620", "00:13:6C:AA:BB:CC", "MUID-620", true, true, false)
        val bluetoothManager = BluetoothManagerImpl(app)
        val pndController = readStandIn(app, testStorage(app), pnd, bluetoothManager)
        pnd.connectNotifications(20)
        app.inject = {
            (it as StatusActivity).also { screen -> screen.pndController = pndController; screen.bluetoothManager = bluetoothManager
                screen.analyticsManager = FakeAnalyticsManagerImpl(); screen.navigator = Navigator(screen.analyticsManager) }
        }
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rv_connected_features)
        settle({ (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_feature_state).text.toString() } },
                { it.take(3) == listOf("On", "Not available on this device", "Off") })
        settle({ activity.findViewById<TextView>(R.id.tv_actionbar_title).text.toString() }, { it == "GO 620" })
        // The status picture is loaded in the background and fades in.
        settle({ activity.findViewById<ImageView>(R.id.iv_image).drawable }, { it != null })
        screenshot(activity, "status")

        rows.getChildAt(0).performClick()
        assertEquals(NotificationsSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.vg_pair_device).performClick()
        val pairing = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ConnectFlowActivity::class.java.name, pairing.component!!.className)
        assertTrue(pairing.getBooleanExtra("ready_to_connect", false))
        activity.findViewById<View>(R.id.iv_actionbar_back_icon).performClick()
        assertTrue(activity.isFinishing)
    }
}
