/*
 * Supplies a RouteCache by calling CacheModule.providesRouteCache with a Context that the provider
 * returns on each get().
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.cache.routes.RouteCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvidesRouteCacheFactory implements Factory<RouteCache> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvidesRouteCacheFactory(
      CacheModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteCache get() {
    return providesRouteCache(module, contextProvider.get());
  }

  public static CacheModule_ProvidesRouteCacheFactory create(
      CacheModule module, Provider<Context> contextProvider) {
    return new CacheModule_ProvidesRouteCacheFactory(module, contextProvider);
  }

  /**
   * Being static, it runs the same module call and null check without needing a factory instance.
   * A null from the module raises a NullPointerException.
   */
  public static RouteCache providesRouteCache(CacheModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesRouteCache(context));
  }
}
