/*
 * Supplies an AnalyticsManager to Dagger by calling AnalyticsModule.providesAnalyticsManager with
 * a Context taken from the injected provider. get() goes through the static
 * providesAnalyticsManager, which can also be called directly with any module and Context.
 */
package com.obsatro.mydrive.dagger.modules;

import android.content.Context;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesAnalyticsManagerFactory
    implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvidesAnalyticsManagerFactory(
      AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {
    return providesAnalyticsManager(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsManagerFactory create(
      AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvidesAnalyticsManagerFactory(module, contextProvider);
  }

  public static AnalyticsManager providesAnalyticsManager(
      AnalyticsModule instance, Context context) {
    // A null result from the module throws a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsManager(context));
  }
}
