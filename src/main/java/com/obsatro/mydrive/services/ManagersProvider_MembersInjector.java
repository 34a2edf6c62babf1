/*
 * Writes the five manager fields of an existing ManagersProvider for Dagger. injectMembers asks
 * each stored Provider for a value and passes it to the matching static setter. The setters can
 * also be called one by one, which is how ManagersProvider_Factory fills a new instance. They
 * write straight to package-private fields, so this class must stay in the same package as
 * ManagersProvider.
 */
package com.obsatro.mydrive.services;

import com.obsatro.mydrive.services.location.LocationManager;
import com.obsatro.mydrive.services.route.RouteManager;
import com.obsatro.mydrive.services.traffic.TrafficAlertsAlarmManager;
import com.obsatro.pnd.bluetooth.BluetoothManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class ManagersProvider_MembersInjector implements MembersInjector<ManagersProvider> {
  /**
   * Providers are stored, not resolved. Each one is asked only when injectMembers runs, once per
   * call.
   */
  private final Provider<RouteManager> mRouteManagerProvider;

  private final Provider<RouteManager> mPedestrianRouteManagerProvider;

  private final Provider<LocationManager> mLocationManagerProvider;

  private final Provider<TrafficAlertsAlarmManager> mTrafficAlertsAlarmManagerProvider;

  private final Provider<BluetoothManager> mBluetoothManagerProvider;

  public ManagersProvider_MembersInjector(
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

  /**
   * Same as the constructor. The argument order must match, because the first two parameters share
   * the type Provider<RouteManager> and a swap would go unnoticed.
   */
  public static MembersInjector<ManagersProvider> create(
      Provider<RouteManager> mRouteManagerProvider,
      Provider<RouteManager> mPedestrianRouteManagerProvider,
      Provider<LocationManager> mLocationManagerProvider,
      Provider<TrafficAlertsAlarmManager> mTrafficAlertsAlarmManagerProvider,
      Provider<BluetoothManager> mBluetoothManagerProvider) {
    return new ManagersProvider_MembersInjector(
        mRouteManagerProvider,
        mPedestrianRouteManagerProvider,
        mLocationManagerProvider,
        mTrafficAlertsAlarmManagerProvider,
        mBluetoothManagerProvider);
  }

  @Override
  public void injectMembers(ManagersProvider instance) {
    // The writes run in order: route, pedestrian route, location, traffic alerts, Bluetooth. Each
    // provider's get runs just before its write, so one that throws leaves the fields after it
    // unset.
    injectMRouteManager(instance, mRouteManagerProvider.get());
    injectMPedestrianRouteManager(instance, mPedestrianRouteManagerProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectMTrafficAlertsAlarmManager(instance, mTrafficAlertsAlarmManagerProvider.get());
    injectMBluetoothManager(instance, mBluetoothManagerProvider.get());
  }

  @InjectedFieldSignature("com.obsatro.mydrive.services.ManagersProvider.mRouteManager")
  public static void injectMRouteManager(ManagersProvider instance, RouteManager mRouteManager) {
    instance.mRouteManager = mRouteManager;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.services.ManagersProvider.mPedestrianRouteManager")
  public static void injectMPedestrianRouteManager(
      ManagersProvider instance, @Named("pedestrian") RouteManager mPedestrianRouteManager) {
    instance.mPedestrianRouteManager = mPedestrianRouteManager;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.services.ManagersProvider.mLocationManager")
  public static void injectMLocationManager(
      ManagersProvider instance, LocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.services.ManagersProvider.mTrafficAlertsAlarmManager")
  public static void injectMTrafficAlertsAlarmManager(
      ManagersProvider instance, TrafficAlertsAlarmManager mTrafficAlertsAlarmManager) {
    instance.mTrafficAlertsAlarmManager = mTrafficAlertsAlarmManager;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.services.ManagersProvider.mBluetoothManager")
  public static void injectMBluetoothManager(
      ManagersProvider instance, BluetoothManager mBluetoothManager) {
    instance.mBluetoothManager = mBluetoothManager;
  }
}
