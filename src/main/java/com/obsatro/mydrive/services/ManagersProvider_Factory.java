/*
 * Makes ManagersProvider objects for Dagger. get creates one through the no-argument constructor,
 * then writes each of the five fields through ManagersProvider_MembersInjector's static setters.
 * Each stored Provider is asked once per get. The constructor and create only keep the providers,
 * so no manager is obtained until get is called.
 */
package com.obsatro.mydrive.services;

import com.obsatro.mydrive.services.location.LocationManager;
import com.obsatro.mydrive.services.route.RouteManager;
import com.obsatro.mydrive.services.traffic.TrafficAlertsAlarmManager;
import com.obsatro.pnd.bluetooth.BluetoothManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagersProvider_Factory implements Factory<ManagersProvider> {
  private final Provider<RouteManager> mRouteManagerProvider;

  /**
   * This has the same type as the provider above, so only its position tells that it is the
   * pedestrian binding. Swapping the two arguments of the constructor or of create would still
   * compile.
   */
  private final Provider<RouteManager> mPedestrianRouteManagerProvider;

  private final Provider<LocationManager> mLocationManagerProvider;

  private final Provider<TrafficAlertsAlarmManager> mTrafficAlertsAlarmManagerProvider;

  private final Provider<BluetoothManager> mBluetoothManagerProvider;

  public ManagersProvider_Factory(
      Provider<RouteManager> mRouteManagerProvider,
      Provider<RouteManager> mPedestrianRouteManagerProvider,
      Provider<LocationManager> mLocationManagerProvider,
      Provider<TrafficAlertsAlarmManager> mTrafficAlertsAlarmManagerProvider,
      Provider<BluetoothManager> mBluetoothManagerProvider) {
    this.mRouteManagerProvider = mRouteManagerProvider;
    this.mPedestrianRouteManagerProvider = mPedestrianRouteManagerProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.mTrafficAlertsAlarmManagerProvider = mTrafficAlertsAlarmManagerProvider;
    this.mBluetoothManagerProvider = mBluetoothManagerProvider;
  }

  @Override
  public ManagersProvider get() {
    // The constructor runs first and the fields are written after it. The instance is complete
    // only once every injector call below has returned.
    ManagersProvider instance = newInstance();
    // A provider whose get throws stops get here, so no half-filled instance is returned.
    ManagersProvider_MembersInjector.injectMRouteManager(instance, mRouteManagerProvider.get());
    ManagersProvider_MembersInjector.injectMPedestrianRouteManager(
        instance, mPedestrianRouteManagerProvider.get());
    ManagersProvider_MembersInjector.injectMLocationManager(
        instance, mLocationManagerProvider.get());
    ManagersProvider_MembersInjector.injectMTrafficAlertsAlarmManager(
        instance, mTrafficAlertsAlarmManagerProvider.get());
    ManagersProvider_MembersInjector.injectMBluetoothManager(
        instance, mBluetoothManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It takes the providers in the same order, plain
   * RouteManager before pedestrian.
   */
  public static ManagersProvider_Factory create(
      Provider<RouteManager> mRouteManagerProvider,
      Provider<RouteManager> mPedestrianRouteManagerProvider,
      Provider<LocationManager> mLocationManagerProvider,
      Provider<TrafficAlertsAlarmManager> mTrafficAlertsAlarmManagerProvider,
      Provider<BluetoothManager> mBluetoothManagerProvider) {
    return new ManagersProvider_Factory(
        mRouteManagerProvider,
        mPedestrianRouteManagerProvider,
        mLocationManagerProvider,
        mTrafficAlertsAlarmManagerProvider,
        mBluetoothManagerProvider);
  }

  /**
   * This only constructs the object, without injection. A caller that uses it alone gets a
   * ManagersProvider with all five fields null.
   */
  public static ManagersProvider newInstance() {
    return new ManagersProvider();
  }
}
