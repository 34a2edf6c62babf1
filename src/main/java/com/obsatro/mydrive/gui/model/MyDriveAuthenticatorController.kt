package com.obsatro.mydrive.gui.model

import android.content.Context

import com.obsatro.mydrive.ttcloud.navcloud.NavCloudHelper

import java.util.UUID

/**
 * Stand-in for the NavCloud sign-in, a service that is not rebuilt here: it signs in the local
 * account that the system property "mydrive.account" names ("driver" when unset) and hands
 * NavCloudHelper a new token naming that account ("account:random").
 */
object MyDriveAuthenticatorController {
    const val ACCOUNT_SETTING = "mydrive.account"

    class NavCloudLogin(val token: NavCloudToken)

    class NavCloudToken(val identifier: String)

    @JvmStatic
    fun getNewNavcloudTokenViaLogin(context: Context): NavCloudLogin {
        val account = System.getProperty(ACCOUNT_SETTING, "driver")
        val token = "$account:${UUID.randomUUID()}"
        NavCloudHelper.getInstance(context).setOauthToken(token, account)
        return NavCloudLogin(NavCloudToken(token))
    }
}
