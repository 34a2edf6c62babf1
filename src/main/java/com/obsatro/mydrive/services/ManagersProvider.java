/*
 * Dagger builds this through its @Inject constructor, then fills the five package-private fields.
 * Two of them are RouteManagers, told apart only by the "pedestrian" name.
 */
package com.obsatro.mydrive.services;

import com.obsatro.mydrive.services.location.LocationManager;
import com.obsatro.mydrive.services.route.RouteManager;
import com.obsatro.mydrive.services.traffic.TrafficAlertsAlarmManager;
import com.obsatro.pnd.bluetooth.BluetoothManager;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the application-wide managers; the application gets one injected, which creates them.
 */
public class ManagersProvider {
    @Inject
    RouteManager mRouteManager;

    /**
     * Without this qualifier, both RouteManager fields would get the same unqualified binding.
     */
    @Inject
    @Named("pedestrian")
    RouteManager mPedestrianRouteManager;

    @Inject
    LocationManager mLocationManager;

    @Inject
    TrafficAlertsAlarmManager mTrafficAlertsAlarmManager;

    @Inject
    BluetoothManager mBluetoothManager;

    /**
     * The empty constructor sets nothing, so every field stays null until the field injection has
     * run.
     */
    @Inject
    public ManagersProvider() {
    }
}
