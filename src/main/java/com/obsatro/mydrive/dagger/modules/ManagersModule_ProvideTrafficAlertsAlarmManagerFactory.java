/*
 * Supplies a TrafficAlertsAlarmManager to Dagger. create pairs a ManagersModule with a Context
 * provider, and each get() passes a newly obtained Context from that provider to
 * provideTrafficAlertsAlarmManager.
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.services.traffic.TrafficAlertsAlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvideTrafficAlertsAlarmManagerFactory
    implements Factory<TrafficAlertsAlarmManager> {
  private final ManagersModule module;

  private final Provider<Context> contextProvider;

  public ManagersModule_ProvideTrafficAlertsAlarmManagerFactory(
      ManagersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrafficAlertsAlarmManager get() {
    // Nothing is cached, so what comes back on each call depends entirely on the module method.
    return provideTrafficAlertsAlarmManager(module, contextProvider.get());
  }

  public static ManagersModule_ProvideTrafficAlertsAlarmManagerFactory create(
      ManagersModule module, Provider<Context> contextProvider) {
    return new ManagersModule_ProvideTrafficAlertsAlarmManagerFactory(module, contextProvider);
  }

  public static TrafficAlertsAlarmManager provideTrafficAlertsAlarmManager(
      ManagersModule instance, Context context) {
    // A null alarm manager from the module throws a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTrafficAlertsAlarmManager(context));
  }
}
