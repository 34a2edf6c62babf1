/*
 * Supplies a RouteManager from ManagersModule.provideRouteManager, given a Context taken from the
 * provider when get() runs.
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.services.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvideRouteManagerFactory implements Factory<RouteManager> {
  private final ManagersModule module;

  private final Provider<Context> contextProvider;

  public ManagersModule_ProvideRouteManagerFactory(
      ManagersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteManager get() {
    // No instance is kept, so every get() calls the module again with a Context newly obtained
    // from the provider.
    return provideRouteManager(module, contextProvider.get());
  }

  public static ManagersModule_ProvideRouteManagerFactory create(
      ManagersModule module, Provider<Context> contextProvider) {
    return new ManagersModule_ProvideRouteManagerFactory(module, contextProvider);
  }

  public static RouteManager provideRouteManager(ManagersModule instance, Context context) {
    // This calls the non-pedestrian module method, and a null result throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteManager(context));
  }
}
