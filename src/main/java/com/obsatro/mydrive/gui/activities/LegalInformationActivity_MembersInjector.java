/*
 * Fills the @Inject members of a LegalInformationActivity in two steps, the androidInjector field
 * of DaggerAppCompatActivity and then analyticsManager, each taken fresh from its provider.
 */
package com.obsatro.mydrive.gui.activities;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LegalInformationActivity_MembersInjector
    implements MembersInjector<LegalInformationActivity> {
  /**
   * Supplies the dispatching injector the activity keeps for objects that ask it for injection,
   * such as its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LegalInformationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LegalInformationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LegalInformationActivity_MembersInjector(
        androidInjectorProvider, analyticsManagerProvider);
  }

  /**
   * The superclass field is set first, through DaggerAppCompatActivity's own member injector, so
   * this class writes only the field the subclass declares.
   */
  @Override
  public void injectMembers(LegalInformationActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the lateinit field directly; until this or injectMembers runs, reading analyticsManager
   * throws UninitializedPropertyAccessException.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.activities.LegalInformationActivity.analyticsManager")
  public static void injectAnalyticsManager(
      LegalInformationActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
