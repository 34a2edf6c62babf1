/*
 * Supplies app-wide managers, each built from the injected Context and kept as one instance per
 * component by @Singleton; RouteManager is bound twice, so two separate RouteManager objects
 * exist.
 */
package com.obsatro.mydrive.dagger.modules

import android.content.Context

import com.obsatro.mydrive.services.location.LocationManager
import com.obsatro.mydrive.services.route.RouteManager
import com.obsatro.mydrive.services.traffic.TrafficAlertsAlarmManager

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class ManagersModule {
    /**
     * Injection points that ask for RouteManager with no qualifier get this instance, not the
     * pedestrian one.
     */
    @Provides
    @Singleton
    fun provideRouteManager(context: Context): RouteManager = RouteManager(context)

    /** A second route manager of its own, told apart from the first by its qualifier. */
    @Provides
    @Singleton
    @Named("pedestrian")
    fun providePedestrianRouteManager(context: Context): RouteManager = RouteManager(context)

    @Provides
    @Singleton
    fun provideLocationManager(context: Context): LocationManager = LocationManager(context)

    @Provides
    @Singleton
    fun provideTrafficAlertsAlarmManager(context: Context): TrafficAlertsAlarmManager = TrafficAlertsAlarmManager(context)
}
