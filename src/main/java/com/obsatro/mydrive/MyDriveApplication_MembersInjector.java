/*
 * Fills a MyDriveApplication's injected fields from four providers. injectMembers draws one value
 * from each provider per call and passes it to a static setter. It sets the Android injector that
 * the DaggerApplication superclass holds first, then the analytics manager, the managers provider
 * and the PND controller. The setters write the Kotlin lateinit properties as plain fields, which
 * compiles only while those properties stay non-private. Until injection has run, reading any of
 * them throws UninitializedPropertyAccessException.
 */
package com.obsatro.mydrive;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.services.ManagersProvider;
import com.obsatro.pnd.PndController;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyDriveApplication_MembersInjector
    implements MembersInjector<MyDriveApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ManagersProvider> managersProviderProvider;

  private final Provider<PndController> pndControllerProvider;

  /**
   * Keeps the providers without calling them; nothing is drawn until injectMembers.
   */
  public MyDriveApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ManagersProvider> managersProviderProvider,
      Provider<PndController> pndControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.managersProviderProvider = managersProviderProvider;
    this.pndControllerProvider = pndControllerProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor.
   */
  public static MembersInjector<MyDriveApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ManagersProvider> managersProviderProvider,
      Provider<PndController> pndControllerProvider) {
    return new MyDriveApplication_MembersInjector(
        androidInjectorProvider,
        analyticsManagerProvider,
        managersProviderProvider,
        pndControllerProvider);
  }

  /**
   * Each call draws afresh from every provider, so whether a second injection reuses the same
   * objects depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(MyDriveApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectManagersProvider(instance, managersProviderProvider.get());
    injectPndController(instance, pndControllerProvider.get());
  }

  /**
   * Public and static so that an injector for a subclass can set this field without an instance of
   * this class, as this class does with DaggerApplication_MembersInjector for the superclass
   * field.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.MyDriveApplication.analyticsManager")
  public static void injectAnalyticsManager(
      MyDriveApplication instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.MyDriveApplication.managersProvider")
  public static void injectManagersProvider(
      MyDriveApplication instance, ManagersProvider managersProvider) {
    instance.managersProvider = managersProvider;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.MyDriveApplication.pndController")
  public static void injectPndController(MyDriveApplication instance, PndController pndController) {
    instance.pndController = pndController;
  }
}
