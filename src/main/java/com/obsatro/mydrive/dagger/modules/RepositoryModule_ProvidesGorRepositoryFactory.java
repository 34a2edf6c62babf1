/*
 * Supplies a GorRepository by calling RepositoryModule.providesGorRepository with a Context from
 * the injected provider.
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.ttcloud.gor.GorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesGorRepositoryFactory
    implements Factory<GorRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesGorRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    // The provider is kept rather than a Context, so each get() takes whatever Context the
    // provider currently returns.
    this.contextProvider = contextProvider;
  }

  @Override
  public GorRepository get() {
    return providesGorRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesGorRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesGorRepositoryFactory(module, contextProvider);
  }

  public static GorRepository providesGorRepository(RepositoryModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException, so callers never receive a
    // null GorRepository from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesGorRepository(context));
  }
}
