package com.obsatro.mydrive.ttcloud.gor

import android.content.Context

import com.google.gson.Gson
import com.obsatro.mydrive.commons.models.gor.Itinerary
import com.obsatro.mydrive.dagger.modules.RepositoryModule
import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController

import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment

import standin.GorServer

/**
 * Starts the stand-in GOR server on loopback, points the app at it and signs in as "anna".
 */
abstract class GorServerTest {
    protected lateinit var server: GorServer
    protected lateinit var gor: GorRepository
    /**
     * The Robolectric application, read fresh on every use.
     */
    protected val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = GorServer.start()
        // The URL goes into the property before the repository is built, so the repository is
        // created with the URL already set.
        System.setProperty(GOR_URL_SETTING, server.url())
        signIn("anna")
        gor = RepositoryModule().providesGorRepository(context)
    }

    @After
    fun stopServer() {
        server.close()
        // Cleared so later tests do not reach a closed server.
        System.clearProperty(GOR_URL_SETTING)
    }

    protected fun signIn(account: String) {
        // The account goes in through a system property before the login is run, and the login
        // gets a new token for that account.
        System.setProperty(MyDriveAuthenticatorController.ACCOUNT_SETTING, account)
        MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context)
    }

    /** Saves an itinerary from Amsterdam to Utrecht, with the given tags as JSON. */
    protected fun save(name: String, tags: String = "[]"): Itinerary = gor.saveItinerary(Gson().fromJson(
        """{"name":"$name","costModel":"FASTEST","mainTravelMode":"car","tags":$tags,"segments":[{"wayPoints":[
        {"latitude":52.3676,"longitude":4.9041,"type":"HARD"},{"latitude":52.0907,"longitude":5.1214,"type":"HARD"}]}]}""",
        Itinerary::class.java)).blockingFirst()
}
