/*
 * Fills the injectable fields of an existing PairingInProgressFragment. create keeps three
 * Providers. Each injectMembers call resolves them and sets the DaggerFragment base's android
 * injector, then pndController, then navigator. No flow controller is injected, so the flow mode
 * is not reachable through these fields.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.pnd.PndController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PairingInProgressFragment_MembersInjector
    implements MembersInjector<PairingInProgressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PndController> pndControllerProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  /**
   * Provider order is android injector, PndController, navigator, the same as in create. The
   * distinct types turn a swap into a compile error.
   */
  public PairingInProgressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pndControllerProvider = pndControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PairingInProgressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    return new PairingInProgressFragment_MembersInjector(
        androidInjectorProvider, pndControllerProvider, navigatorProvider);
  }

  /**
   * Calling this again on the same fragment resolves every Provider anew and overwrites the
   * fields.
   */
  @Override
  public void injectMembers(PairingInProgressFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPndController(instance, pndControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment.pndController")
  public static void injectPndController(
      PairingInProgressFragment instance, PndController pndController) {
    instance.pndController = pndController;
  }

  /**
   * The fragment's navigator field must be visible to this package, since it is assigned directly.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.PairingInProgressFragment.navigator")
  public static void injectNavigator(
      PairingInProgressFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }
}
