/*
 * Fills the injected fields of a StatusActivity. It holds one provider per dependency, and each
 * injectMembers call takes a value from every provider and writes it into the matching field of
 * the given activity. The static inject methods assign a single field directly, so those fields
 * must be visible to this package rather than private. The create factory and the constructor only
 * store the providers, so nothing is fetched until an activity is injected.
 */
package com.obsatro.mydrive.gui.activities.status;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.pnd.PndController;
import com.obsatro.pnd.bluetooth.BluetoothManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StatusActivity_MembersInjector implements MembersInjector<StatusActivity> {
  /**
   * Feeds the base activity's android injector. That field is set through the base class's own
   * injector, not by a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PndController> pndControllerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public StatusActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pndControllerProvider = pndControllerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  public static MembersInjector<StatusActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new StatusActivity_MembersInjector(
        androidInjectorProvider,
        navigatorProvider,
        analyticsManagerProvider,
        pndControllerProvider,
        bluetoothManagerProvider);
  }

  /**
   * Sets the base class's injector first, then the four StatusActivity fields in a fixed order.
   * Each provider's get runs once per call, so whether two activities share an instance depends on
   * how that provider is bound.
   */
  @Override
  public void injectMembers(StatusActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPndController(instance, pndControllerProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes; the three methods below follow the
   * same pattern.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.gui.activities.status.StatusActivity.navigator")
  public static void injectNavigator(StatusActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.activities.status.StatusActivity.analyticsManager")
  public static void injectAnalyticsManager(
      StatusActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.activities.status.StatusActivity.pndController")
  public static void injectPndController(StatusActivity instance, PndController pndController) {
    instance.pndController = pndController;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.activities.status.StatusActivity.bluetoothManager")
  public static void injectBluetoothManager(
      StatusActivity instance, BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }
}
