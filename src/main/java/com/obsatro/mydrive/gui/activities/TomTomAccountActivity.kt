/*
 * Shows the account the app is signed in with, read from NavCloudHelper's OAuth identifier, under
 * a toolbar whose button closes the screen. A screen hit is reported each time the screen resumes.
 */
package com.obsatro.mydrive.gui.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.obsatro.mydrive.R
import com.obsatro.mydrive.cache.categories.CategoryCache
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache
import com.obsatro.mydrive.cache.routes.RouteCache
import com.obsatro.mydrive.commons.analytics.AnalyticsManager
import com.obsatro.mydrive.gui.initializeToolbar
import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper
import com.obsatro.pnd.PndController

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * The account screen: the account the app is signed in with.
 */
class TomTomAccountActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var pndController: PndController

    @Inject
    lateinit var categoryCache: CategoryCache

    @Inject
    lateinit var routeCache: RouteCache

    @Inject
    lateinit var roadTripCache: RoadTripCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        initializeToolbar(findViewById(android.R.id.content), View.OnClickListener { finish() }, R.string.tt_account_title)
        // Read only in onCreate, so a sign-in or sign-out while the screen is open is not shown
        // until the screen is recreated.
        val account = NavCloudHelper.getInstance(this).oauthIdentifier
        // A null identifier shows the signed-out text instead.
        findViewById<TextView>(R.id.tv_account).text = account ?: getString(R.string.tt_account_signed_out)
    }

    override fun onResume() {
        super.onResume()
        // Sent from onResume, not onCreate, so returning to this screen counts as another view.
        analyticsManager.sendScreenHit("Account")
    }
}
