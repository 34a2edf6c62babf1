package com.obsatro.mydrive.ttcloud.navcloud;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The NavCloud sign-in: the OAuth token sent to the GOR services and the identifier of the
 * signed-in account, kept in the app's preferences.
 */
public class NavCloudHelper {

    private static final String PREFERENCES = "navcloud";
    private static final String TOKEN = "oauthToken";
    private static final String IDENTIFIER = "oauthIdentifier";

    private final SharedPreferences mPreferences;

    private NavCloudHelper(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static NavCloudHelper getInstance(Context context) {
        return new NavCloudHelper(context.getApplicationContext());
    }

    public String getOauthToken() {
        return mPreferences.getString(TOKEN, null);
    }

    public String getOauthIdentifier() {
        return mPreferences.getString(IDENTIFIER, null);
    }

    public boolean isLoggedIn() {
        return getOauthToken() != null;
    }

    public void setOauthToken(String token, String identifier) {
        mPreferences.edit().putString(TOKEN, token).putString(IDENTIFIER, identifier).apply();
    }
}
