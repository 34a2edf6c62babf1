/*
 * Builds a ConnectFlowNavigator from the AnalyticsManager its Provider returns. create only stores
 * the Provider; each get resolves it and constructs a new navigator, with no caching here.
 */
package com.obsatro.mydrive.gui.connectflow.model;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectFlowNavigator_Factory implements Factory<ConnectFlowNavigator> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConnectFlowNavigator_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConnectFlowNavigator get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static ConnectFlowNavigator_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConnectFlowNavigator_Factory(analyticsManagerProvider);
  }

  /**
   * Constructs directly from a given AnalyticsManager, so a caller that already holds one can skip
   * the Provider.
   */
  public static ConnectFlowNavigator newInstance(AnalyticsManager analyticsManager) {
    return new ConnectFlowNavigator(analyticsManager);
  }
}
