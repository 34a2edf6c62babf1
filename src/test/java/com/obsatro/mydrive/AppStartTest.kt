/*
 * Robolectric tests that start the app as its launcher does and walk its screens. start, follow
 * and launch chain activities through the intents each one starts, settle polls while background
 * work runs, and snap draws a view to a file. The tests cover the first run through the connect
 * flow and the device screen's trip through pairing.
 */
package com.obsatro.mydrive

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View

import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

import com.google.android.material.navigation.NavigationView
import com.obsatro.mydrive.gui.activities.MainActivity
import com.obsatro.mydrive.gui.activities.SplashScreenActivity
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity
import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment
import com.obsatro.mydrive.trafficviewer.gui.MapFragment

import jonathanfinerty.once.Once

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Opens the activity that the given one started, as the system would; follow gives the activity.
 */
fun <T : Activity> Activity.start(type: Class<T>): ActivityController<T> {
    // nextStartedActivity takes the intent off the shadow's queue, so each started activity can be
    // followed only once.
    val intent: Intent = shadowOf(this).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    // setup drives the new activity through creation to resume, and idling the main looper then
    // runs whatever it posted along the way.
    return Robolectric.buildActivity(type, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
}

fun <T : Activity> Activity.follow(type: Class<T>): T = start(type).get()

/** Runs the main thread, letting the app's background work go on, until read gives a value. */
fun <T : Any> settle(read: () -> T?): T {
    // Twenty seconds of wall-clock time, checked only after each read, so a value found on the
    // last pass is still returned.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        // Advances the main looper by 100 ms of its clock each pass, while the Thread.sleep below
        // gives real time to background threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        read()?.let { return it }
        check(System.currentTimeMillis() < end) { "screen not reached" }
        Thread.sleep(50)
    }
}

/** Draws the screen, once its frames have run, into /tmp/NAME.png, to be looked at. */
fun snap(screen: View, name: String) {
    // Ten rounds of 50 ms sleep and 50 ms looper time, half a second of each, so pending frames
    // and animations have run.
    repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    // createBitmap rejects a zero width or height, so the view must already be laid out.
    val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    screen.draw(Canvas(bitmap))
    File("/tmp/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Starts the app from its launcher, as the user does, and returns the first screen it opens. */
fun launch(): Activity {
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    assertTrue(splash.isFinishing)
    // peekNextStartedActivity reads the intent without removing it, so follow can still take it
    // below.
    val next = shadowOf(splash).peekNextStartedActivity().component!!.className
    return splash.follow(Class.forName(next).asSubclass(Activity::class.java))
}

/** Opens the main screen from the app's start, past the start-up flow. */
fun launchMain(): MainActivity {
    // Marking this done sends the splash past the start-up flow; the cast throws if another screen
    // opens.
    Once.markDone(com.obsatro.mydrive.gui.StartFlowController.SKIP_START_UP_FLOW)
    return launch() as MainActivity
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun job01_firstRunGoesThroughTheConnectFlowThenLaterRunsStraightToTheMap() {
        val app = RuntimeEnvironment.getApplication() as MyDriveApplication
        assertNotNull(app.pndController)

        val flow = launch() as ConnectFlowActivity
        assertTrue(flow.mConnectFlowController.inStartUpFlow())
        flow.findViewById<View>(R.id.btn_skip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val main = flow.follow(MainActivity::class.java)
        assertTrue(flow.isFinishing)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.map_container) is MapFragment)

        // A second launch, now past the start-up flow, must reach the main screen using the
        // application's own analytics manager instance.
        assertTrue(launchMain().navigator.analyticsManager === app.analyticsManager)
    }

    @Test
    fun job15_yourDevicePairsADifferentDeviceAndComesBackHome() {
        Once.markDone(com.obsatro.mydrive.gui.StartFlowController.SKIP_START_UP_FLOW)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val main = controller.get()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_your_device, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.getTopFragment() is YourTomTomDeviceFragment)
        assertEquals(View.GONE, main.findViewById<View>(R.id.toolbar).visibility)

        main.findViewById<View>(R.id.btn_next).performClick()
        val pairing = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ConnectFlowActivity::class.java.name, pairing.component!!.className)
        assertTrue(pairing.getBooleanExtra("ready_to_connect", false))
        // Pausing before the result and resuming after it follows the system's order for an
        // activity returning from one it started.
        controller.pause()
        shadowOf(main).receiveResult(pairing, Activity.RESULT_OK, null)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.getTopFragment())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.toolbar).visibility)
    }
}
