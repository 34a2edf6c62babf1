/*
 * Supplies the RouteManager that ManagersModule.providePedestrianRouteManager builds from a
 * Context. It differs from the plain route manager factory only in which module method it calls.
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.services.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvidePedestrianRouteManagerFactory
    implements Factory<RouteManager> {
  private final ManagersModule module;

  private final Provider<Context> contextProvider;

  public ManagersModule_ProvidePedestrianRouteManagerFactory(
      ManagersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteManager get() {
    // This uses the pedestrian module method, not provideRouteManager, even though both return
    // RouteManager. Swapping them would change which module method supplies this binding.
    return providePedestrianRouteManager(module, contextProvider.get());
  }

  public static ManagersModule_ProvidePedestrianRouteManagerFactory create(
      ManagersModule module, Provider<Context> contextProvider) {
    return new ManagersModule_ProvidePedestrianRouteManagerFactory(module, contextProvider);
  }

  public static RouteManager providePedestrianRouteManager(
      ManagersModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providePedestrianRouteManager(context));
  }
}
