package com.obsatro.mydrive.services.route

import android.content.Context

/**
 * Held by ManagersProvider for the application's lifetime; nothing in the app calls it yet.
 */
class RouteManager(val context: Context)
