/*
 * Fills the injected fields of a ConnectStartFragment from five providers kept since construction.
 * Each injectMembers call takes one value from every provider and writes them into the fragment,
 * starting with the base fragment's android injector. The four static inject methods each assign a
 * single field directly, so those fields must be visible to this package. create builds the
 * injector without asking any provider for a value.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.pnd.PndController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConnectStartFragment_MembersInjector
    implements MembersInjector<ConnectStartFragment> {
  /**
   * Used only for the base fragment class, whose own injector sets it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PndController> pndControllerProvider;

  /**
   * Its value goes into the field named controller, as the annotation on injectController records.
   */
  private final Provider<ConnectFlowController> controllerProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  /**
   * The five providers all have different types, so a mix-up in the argument order fails to
   * compile.
   */
  public ConnectStartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowController> controllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pndControllerProvider = pndControllerProvider;
    this.controllerProvider = controllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ConnectStartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowController> controllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    return new ConnectStartFragment_MembersInjector(
        androidInjectorProvider,
        analyticsManagerProvider,
        pndControllerProvider,
        controllerProvider,
        navigatorProvider);
  }

  /**
   * The order is the android injector, then analytics, pndController, the flow controller and the
   * navigator. Each provider's get runs once per call, so whether instances are shared follows the
   * providers' bindings.
   */
  @Override
  public void injectMembers(ConnectStartFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPndController(instance, pndControllerProvider.get());
    injectController(instance, controllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.ConnectStartFragment.analyticsManager")
  public static void injectAnalyticsManager(
      ConnectStartFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ConnectStartFragment.pndController")
  public static void injectPndController(
      ConnectStartFragment instance, PndController pndController) {
    instance.pndController = pndController;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ConnectStartFragment.controller")
  public static void injectController(
      ConnectStartFragment instance, ConnectFlowController controller) {
    instance.controller = controller;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ConnectStartFragment.navigator")
  public static void injectNavigator(
      ConnectStartFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }
}
