/*
 * Fills the injected fields of a ConnectFlowActivity. One provider per dependency is stored at
 * construction, and each injectMembers call takes a value from every provider and writes it into
 * the given activity. The static inject methods each assign one field directly, which needs those
 * fields visible to this package. Nothing is fetched until injectMembers runs, so building the
 * injector through create or the constructor only stores the providers.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.gui.StartFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.pnd.PndController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConnectFlowActivity_MembersInjector
    implements MembersInjector<ConnectFlowActivity> {
  /**
   * Only this provider feeds the base activity class, through that class's own injector rather
   * than a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectFlowController> mConnectFlowControllerProvider;

  private final Provider<StartFlowController> startFlowControllerProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  private final Provider<PndController> pndControllerProvider;

  public ConnectFlowActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowController> mConnectFlowControllerProvider,
      Provider<StartFlowController> startFlowControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider,
      Provider<PndController> pndControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mConnectFlowControllerProvider = mConnectFlowControllerProvider;
    this.startFlowControllerProvider = startFlowControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.pndControllerProvider = pndControllerProvider;
  }

  public static MembersInjector<ConnectFlowActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowController> mConnectFlowControllerProvider,
      Provider<StartFlowController> startFlowControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider,
      Provider<PndController> pndControllerProvider) {
    return new ConnectFlowActivity_MembersInjector(
        androidInjectorProvider,
        mConnectFlowControllerProvider,
        startFlowControllerProvider,
        navigatorProvider,
        pndControllerProvider);
  }

  /**
   * The android injector is set before the four activity fields, which follow in a fixed order.
   * Each provider is asked once per call.
   */
  @Override
  public void injectMembers(ConnectFlowActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectMConnectFlowController(instance, mConnectFlowControllerProvider.get());
    injectStartFlowController(instance, startFlowControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPndController(instance, pndControllerProvider.get());
  }

  /**
   * The annotation gives the full field name; the method name keeps the field's m prefix,
   * capitalised after inject.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity.mConnectFlowController")
  public static void injectMConnectFlowController(
      ConnectFlowActivity instance, ConnectFlowController mConnectFlowController) {
    instance.mConnectFlowController = mConnectFlowController;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity.startFlowController")
  public static void injectStartFlowController(
      ConnectFlowActivity instance, StartFlowController startFlowController) {
    instance.startFlowController = startFlowController;
  }

  /**
   * ConnectFlowActivity uses this field right after its super.onCreate call, to bind itself to the
   * navigator, so the field must be set by then.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity.navigator")
  public static void injectNavigator(ConnectFlowActivity instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity.pndController")
  public static void injectPndController(
      ConnectFlowActivity instance, PndController pndController) {
    instance.pndController = pndController;
  }
}
