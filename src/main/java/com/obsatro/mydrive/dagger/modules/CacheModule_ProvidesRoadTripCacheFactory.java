/*
 * Connects CacheModule's road trip cache method to Dagger. create binds a module and a Context
 * provider, and get() passes both to the static providesRoadTripCache.
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.cache.roadtrips.RoadTripCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a RoadTripCache through providesRoadTripCache. No instance is held, so each get()
 * calls the module with a freshly obtained Context.
 */
public final class CacheModule_ProvidesRoadTripCacheFactory implements Factory<RoadTripCache> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvidesRoadTripCacheFactory(
      CacheModule module, Provider<Context> contextProvider) {
    // Both arguments are stored as given, and the provider is not queried until get() runs, so the
    // Context lookup waits until then.
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoadTripCache get() {
    return providesRoadTripCache(module, contextProvider.get());
  }

  public static CacheModule_ProvidesRoadTripCacheFactory create(
      CacheModule module, Provider<Context> contextProvider) {
    return new CacheModule_ProvidesRoadTripCacheFactory(module, contextProvider);
  }

  public static RoadTripCache providesRoadTripCache(CacheModule instance, Context context) {
    // The module must not return null here: checkNotNullFromProvides throws a NullPointerException
    // if it does, so no null reaches an injected RoadTripCache.
    return Preconditions.checkNotNullFromProvides(instance.providesRoadTripCache(context));
  }
}
