/*
 * Fills the injectable fields of a HelpIdentifyDeviceFragment that already exists, since the
 * system, not Dagger, constructs fragments. A component builds this injector through create with
 * one Provider per dependency. Each injectMembers call asks every Provider for a value once and
 * hands it to the static inject methods, which write the fragment's fields directly. The
 * DaggerFragment base's android injector is set first, then the analytics manager, flow
 * controller, PndController and navigator, in that order. Each static inject method sets one field
 * and can also be called on its own.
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

public final class HelpIdentifyDeviceFragment_MembersInjector
    implements MembersInjector<HelpIdentifyDeviceFragment> {
  /**
   * Supplies the injector that the DaggerFragment base class uses to inject the fragments it
   * hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<ConnectFlowController> controllerProvider;

  private final Provider<PndController> pndControllerProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  /**
   * The constructor and create take the Providers in the same order. All five have distinct types,
   * so a swapped argument fails to compile instead of wiring the wrong field.
   */
  public HelpIdentifyDeviceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<ConnectFlowController> controllerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.controllerProvider = controllerProvider;
    this.pndControllerProvider = pndControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HelpIdentifyDeviceFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<ConnectFlowController> controllerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    return new HelpIdentifyDeviceFragment_MembersInjector(
        androidInjectorProvider,
        mAnalyticsManagerProvider,
        controllerProvider,
        pndControllerProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(HelpIdentifyDeviceFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectController(instance, controllerProvider.get());
    injectPndController(instance, pndControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field with no check, so the fragment's field must be visible from this package;
   * the annotation names the field this method fills.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment.mAnalyticsManager")
  public static void injectMAnalyticsManager(
      HelpIdentifyDeviceFragment instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment.controller")
  public static void injectController(
      HelpIdentifyDeviceFragment instance, ConnectFlowController controller) {
    instance.controller = controller;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment.pndController")
  public static void injectPndController(
      HelpIdentifyDeviceFragment instance, PndController pndController) {
    instance.pndController = pndController;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.HelpIdentifyDeviceFragment.navigator")
  public static void injectNavigator(
      HelpIdentifyDeviceFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }
}
