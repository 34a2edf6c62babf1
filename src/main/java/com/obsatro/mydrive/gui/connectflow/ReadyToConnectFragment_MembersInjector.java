/*
 * Fills the injectable fields of an existing ReadyToConnectFragment. It takes the widest set of
 * dependencies among these connect-flow injectors: analytics, PndController, the flow controller,
 * the navigator and a BluetoothManager. create stores six Providers. injectMembers resolves each
 * one once per call and writes the DaggerFragment base's android injector first, then the five
 * fields in constructor order. Each static inject method sets one field and may be used alone.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowController;
import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;
import com.obsatro.pnd.PndController;
import com.obsatro.pnd.bluetooth.BluetoothManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReadyToConnectFragment_MembersInjector
    implements MembersInjector<ReadyToConnectFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This field is analyticsManager here but mAnalyticsManager in HelpIdentifyDeviceFragment. Each
   * inject method must match its own fragment's field name.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PndController> pndControllerProvider;

  /**
   * The field here is connectFlowController, not controller as in the other fragments, so its
   * inject method is injectConnectFlowController.
   */
  private final Provider<ConnectFlowController> connectFlowControllerProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  /**
   * Six Providers of six distinct types, so the compiler rejects a swapped argument in this
   * constructor or in create.
   */
  public ReadyToConnectFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowController> connectFlowControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pndControllerProvider = pndControllerProvider;
    this.connectFlowControllerProvider = connectFlowControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  public static MembersInjector<ReadyToConnectFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<ConnectFlowController> connectFlowControllerProvider,
      Provider<ConnectFlowNavigator> navigatorProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new ReadyToConnectFragment_MembersInjector(
        androidInjectorProvider,
        analyticsManagerProvider,
        pndControllerProvider,
        connectFlowControllerProvider,
        navigatorProvider,
        bluetoothManagerProvider);
  }

  /**
   * Each call resolves all six Providers afresh. Where a binding is unscoped, injecting the same
   * fragment twice gives it new objects.
   */
  @Override
  public void injectMembers(ReadyToConnectFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPndController(instance, pndControllerProvider.get());
    injectConnectFlowController(instance, connectFlowControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment.analyticsManager")
  public static void injectAnalyticsManager(
      ReadyToConnectFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment.pndController")
  public static void injectPndController(
      ReadyToConnectFragment instance, PndController pndController) {
    instance.pndController = pndController;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment.connectFlowController")
  public static void injectConnectFlowController(
      ReadyToConnectFragment instance, ConnectFlowController connectFlowController) {
    instance.connectFlowController = connectFlowController;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment.navigator")
  public static void injectNavigator(
      ReadyToConnectFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The BluetoothManager is set like the others, by direct assignment with no check, so the field
   * must be non-private in the fragment.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.connectflow.ReadyToConnectFragment.bluetoothManager")
  public static void injectBluetoothManager(
      ReadyToConnectFragment instance, BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }
}
