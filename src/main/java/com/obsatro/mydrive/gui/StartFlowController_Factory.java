/*
 * Builds StartFlowController objects from a Context supplied through a provider.
 */
package com.obsatro.mydrive.gui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartFlowController_Factory implements Factory<StartFlowController> {
  private final Provider<Context> contextProvider;

  public StartFlowController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StartFlowController get() {
    // A new controller on every call: although the class is @Singleton, this factory holds no
    // instance, so keeping just one is up to whatever holds the factory.
    return newInstance(contextProvider.get());
  }

  public static StartFlowController_Factory create(Provider<Context> contextProvider) {
    return new StartFlowController_Factory(contextProvider);
  }

  public static StartFlowController newInstance(Context context) {
    return new StartFlowController(context);
  }
}
