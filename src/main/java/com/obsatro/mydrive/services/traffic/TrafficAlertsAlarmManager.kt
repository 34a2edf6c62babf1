package com.obsatro.mydrive.services.traffic

import android.content.Context

/**
 * Held by ManagersProvider for the application's lifetime; nothing in the app calls it yet.
 */
class TrafficAlertsAlarmManager(val context: Context)
