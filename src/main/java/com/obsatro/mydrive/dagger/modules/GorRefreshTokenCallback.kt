package com.obsatro.mydrive.dagger.modules

import android.content.Context
import android.util.Log

import com.obsatro.mydrive.gui.model.MyDriveAuthenticatorController
import com.obsatro.mydrive.ttcloud.gor.OnRefreshTokenCallback

import io.reactivex.Observable

/**
 * Gets a new navigation-cloud token by logging in again and returns it as an Observable.
 */
class GorRefreshTokenCallback(private val context: Context) : OnRefreshTokenCallback {
    override fun onRefreshToken(): Observable<String> {
        Log.w(RepositoryModule::class.java.simpleName, "onRefreshToken: calling getNewNavcloudTokenViaLogin()")
        // The login runs on the calling thread before the Observable exists; just() only wraps the
        // finished value.
        val navCloudToken = MyDriveAuthenticatorController.getNewNavcloudTokenViaLogin(context)
        // A missing token or identifier becomes an empty string rather than an error, so
        // subscribers always receive exactly one item.
        return Observable.just(navCloudToken?.token?.identifier ?: "")
    }
}
