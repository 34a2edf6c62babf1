/*
 * Fills the injectable fields of an existing RequestPermissionsFragment. create stores three
 * Providers. Each injectMembers call resolves them and sets the DaggerFragment base's android
 * injector, then pndController, then navigator. Its dependencies and their order match the
 * PairingInProgressFragment injector.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.pnd.PndController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RequestPermissionsFragment_MembersInjector
    implements MembersInjector<RequestPermissionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PndController> pndControllerProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  /**
   * The PndController and navigator Providers differ in type, so swapping them here or in create
   * fails to compile.
   */
  public RequestPermissionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pndControllerProvider = pndControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RequestPermissionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    return new RequestPermissionsFragment_MembersInjector(
        androidInjectorProvider, pndControllerProvider, navigatorProvider);
  }

  /**
   * Every call asks each Provider again, so a second injection overwrites all three fields.
   */
  @Override
  public void injectMembers(RequestPermissionsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPndController(instance, pndControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the fragment's field directly with no check; the annotation names the field this
   * method fills.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment.pndController")
  public static void injectPndController(
      RequestPermissionsFragment instance, PndController pndController) {
    instance.pndController = pndController;
  }

  /**
   * The navigator is written the same direct way, so that field must be visible from this package.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.RequestPermissionsFragment.navigator")
  public static void injectNavigator(
      RequestPermissionsFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }
}
