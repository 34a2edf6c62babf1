/*
 * Supplies a CategoryCache by passing a Context from the provider to
 * CacheModule.providesCategoryCache, and create joins a module and a provider into one factory.
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.cache.categories.CategoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvidesCategoryCacheFactory implements Factory<CategoryCache> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvidesCategoryCacheFactory(
      CacheModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryCache get() {
    // Nothing is stored between calls, so each get() asks the provider for a Context again and
    // runs the module method again.
    return providesCategoryCache(module, contextProvider.get());
  }

  public static CacheModule_ProvidesCategoryCacheFactory create(
      CacheModule module, Provider<Context> contextProvider) {
    return new CacheModule_ProvidesCategoryCacheFactory(module, contextProvider);
  }

  public static CategoryCache providesCategoryCache(CacheModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryCache(context));
  }
}
