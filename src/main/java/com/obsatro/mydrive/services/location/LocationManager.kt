package com.obsatro.mydrive.services.location

import android.content.Context

/**
 * Held by ManagersProvider for the application's lifetime; nothing in the app calls it yet.
 */
class LocationManager(val context: Context)
