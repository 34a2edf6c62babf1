/*
 * Writes the injected fields of a CategoriesFragment in this order: DaggerFragment's android
 * injector, then the category cache, analytics manager, navigator and GOR repository. The
 * constructor and create only keep the five providers. Each injectMembers call takes one value
 * from each provider and assigns it with a static per-field setter. Those setters can also be
 * called one at a time, so a single field can be replaced without touching the others.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips;

import com.obsatro.mydrive.cache.categories.CategoryCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.ttcloud.gor.GorRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector
    implements MembersInjector<CategoriesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryCache> categoryCacheProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GorRepository> gorRepositoryProvider;

  /**
   * Each provider has a distinct type, so passing two of them in the wrong order does not compile.
   */
  public CategoriesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GorRepository> gorRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.categoryCacheProvider = categoryCacheProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.gorRepositoryProvider = gorRepositoryProvider;
  }

  /**
   * Returns a new injector on each call, holding the providers passed in.
   */
  public static MembersInjector<CategoriesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GorRepository> gorRepositoryProvider) {
    return new CategoriesFragment_MembersInjector(
        androidInjectorProvider,
        categoryCacheProvider,
        analyticsManagerProvider,
        navigatorProvider,
        gorRepositoryProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // The DaggerFragment field comes first, because superclass fields are injected before the
    // subclass's own. A throwing get() stops the sequence with the earlier fields already set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCategoryCache(instance, categoryCacheProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectGorRepository(instance, gorRepositoryProvider.get());
  }

  /**
   * Only assigns the reference. The cache object's lifetime is up to the provider, and calling
   * this again replaces the reference the fragment holds.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment.categoryCache")
  public static void injectCategoryCache(CategoriesFragment instance, CategoryCache categoryCache) {
    instance.categoryCache = categoryCache;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment.analyticsManager")
  public static void injectAnalyticsManager(
      CategoriesFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment.navigator")
  public static void injectNavigator(CategoriesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Names the gorRepository field of CategoriesFragment as the one this setter writes.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.CategoriesFragment.gorRepository")
  public static void injectGorRepository(CategoriesFragment instance, GorRepository gorRepository) {
    instance.gorRepository = gorRepository;
  }
}
