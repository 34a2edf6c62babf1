package com.obsatro.mydrive.gui

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.mydrive.R
import com.obsatro.mydrive.commons.analytics.FakeAnalyticsManagerImpl
import com.obsatro.mydrive.gui.activities.TomTomAccountActivity
import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity
import com.obsatro.mydrive.gui.activities.notifications.installLauncherApp
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.pnd.awaitValue
import com.obsatro.pnd.testStorage
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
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

    /** Draws the screen into /tmp/status-NAME.png, to look at. */
    private fun screenshot(activity: Activity, name: String) {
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
}
