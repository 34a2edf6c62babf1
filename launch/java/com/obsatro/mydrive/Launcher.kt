/*
 * The app's start command (mvn -B -P launch test): Robolectric is the app's host here, and this launcher
 * does the host's part. It starts the stand-in GOR server, gives Robolectric the stand-in device's Bluetooth shadows,
 * taps the app's icon (the manifest's launcher activity, in MyDriveApplication with its own Dagger graph),
 * opens the screen that the splash starts and runs the main thread until that screen waits for the user.
 * It prints the screen's class and texts and saves its screenshot to target/launch.png.
 */
package com.obsatro.mydrive

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obsatro.mydrive.ttcloud.gor.GOR_URL_SETTING
import com.obsatro.standin.NavigationDeviceStandIn

import org.junit.AfterClass
import org.junit.BeforeClass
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

import standin.GorServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [NavigationDeviceStandIn.ShadowAdapter::class, NavigationDeviceStandIn.ShadowDevice::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    companion object {
        private lateinit var server: GorServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = GorServer.start()
            System.setProperty(GOR_URL_SETTING, server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val tap = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(tap)
        val screen = open(shadowOf(splash).nextStartedActivity)
        val root = screen.window.decorView
        var shown = emptyList<String>()
        var still = 0
        val end = System.currentTimeMillis() + 20_000
        while (still < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = texts(root)
            still = if (now == shown && shadowOf(Looper.getMainLooper()).isIdle) still + 1 else 0
            shown = now
        }
        println("Screen: " + screen.javaClass.name)
        shown.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launch.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
