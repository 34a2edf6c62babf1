package com.obsatro.mydrive.gui

import android.app.Activity
import android.content.Context
import android.content.Intent
import jonathanfinerty.once.Once
import com.obsatro.mydrive.gui.activities.MainActivity
import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where the app goes from its start: the connect flow in start-up mode until that flow has been
 * done once ("SkipStartUpFlow"), then the main screen.
 */
@Singleton
class StartFlowController @Inject constructor(private val context: Context) {

    fun start(activity: Activity) {
        if (Once.beenDone(SKIP_START_UP_FLOW)) {
            openMainScreen(activity)
        } else {
            activity.startActivity(
                Intent(context, ConnectFlowActivity::class.java)
                    .putExtra("in_start_up_flow", true)
                    .putExtra("map_at_end", true)
            )
        }
    }

    /** The start-up connect flow has ended: the main screen follows. */
    fun openMainScreen(activity: Activity) {
        activity.startActivity(Intent(context, MainActivity::class.java))
    }

    companion object {
        const val SKIP_START_UP_FLOW = "SkipStartUpFlow"
    }
}
