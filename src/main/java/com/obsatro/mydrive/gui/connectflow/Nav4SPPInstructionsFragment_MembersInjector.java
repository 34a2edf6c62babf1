/*
 * Fills the injectable fields of an existing Nav4SPPInstructionsFragment. create stores four
 * Providers without resolving them. injectMembers then pulls one value from each and writes them
 * in a fixed order: the DaggerFragment base's android injector, then the navigator, the flow
 * controller and the PndController. Each static inject method sets one field and can be called on
 * its own.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.pnd.PndController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class Nav4SPPInstructionsFragment_MembersInjector
    implements MembersInjector<Nav4SPPInstructionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  private final Provider<ConnectFlowController> controllerProvider;

  private final Provider<PndController> pndControllerProvider;

  /**
   * Parameters here and in create run navigator, controller, PndController after the android
   * injector. The types differ, so a mix-up fails to compile.
   */
  public Nav4SPPInstructionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider,
      Provider<ConnectFlowController> controllerProvider,
      Provider<PndController> pndControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.controllerProvider = controllerProvider;
    this.pndControllerProvider = pndControllerProvider;
  }

  public static MembersInjector<Nav4SPPInstructionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider,
      Provider<ConnectFlowController> controllerProvider,
      Provider<PndController> pndControllerProvider) {
    return new Nav4SPPInstructionsFragment_MembersInjector(
        androidInjectorProvider, navigatorProvider, controllerProvider, pndControllerProvider);
  }

  @Override
  public void injectMembers(Nav4SPPInstructionsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectController(instance, controllerProvider.get());
    injectPndController(instance, pndControllerProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment.navigator")
  public static void injectNavigator(
      Nav4SPPInstructionsFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The controller handed in is the flow-mode holder, so this fragment reads whatever mode was
   * last passed to setFlowMode.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment.controller")
  public static void injectController(
      Nav4SPPInstructionsFragment instance, ConnectFlowController controller) {
    instance.controller = controller;
  }

  /**
   * The method does no null check; it writes whatever it is given into the fragment's non-private
   * field.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.Nav4SPPInstructionsFragment.pndController")
  public static void injectPndController(
      Nav4SPPInstructionsFragment instance, PndController pndController) {
    instance.pndController = pndController;
  }
}
