/*
 * Fills the injected state of an AboutThisAppFragment: injectMembers passes the DaggerFragment
 * injector to the base class's setter, then assigns mAnalyticsManager. Both values are taken
 * through get() each time injectMembers runs, so the providers decide whether a call sees a shared
 * or a fresh object.
 */
package com.obsatro.mydrive.gui.fragments.about;

import com.obsatro.mydrive.commons.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AboutThisAppFragment_MembersInjector
    implements MembersInjector<AboutThisAppFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds mAnalyticsManager, a lateinit property that throws if the fragment reads it before
   * injectMembers.
   */
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public AboutThisAppFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  /**
   * Gives the same result as the constructor, as a static factory that takes the providers in
   * injection order.
   */
  public static MembersInjector<AboutThisAppFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new AboutThisAppFragment_MembersInjector(
        androidInjectorProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(AboutThisAppFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.about.AboutThisAppFragment.mAnalyticsManager")
  public static void injectMAnalyticsManager(
      AboutThisAppFragment instance, AnalyticsManager mAnalyticsManager) {
    // A lateinit property's field carries its setter's visibility, so this Java method can write
    // it directly.
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
