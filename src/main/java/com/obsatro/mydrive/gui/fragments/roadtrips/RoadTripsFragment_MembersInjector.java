/*
 * Writes six fields into a RoadTripsFragment on each injectMembers call: DaggerFragment's android
 * injector, then the category cache, analytics manager, road-trip cache, GOR repository and
 * navigator. The providers are stored at construction and read only inside injectMembers, one
 * get() per provider per call. Injecting the same fragment twice therefore replaces every
 * reference with whatever the providers return at that time. Each field also has a public static
 * setter that assigns it alone, and injectMembers runs those setters in sequence.
 */
package com.obsatro.mydrive.gui.fragments.roadtrips;

import com.obsatro.mydrive.cache.categories.CategoryCache;
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.ttcloud.gor.GorRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * As a MembersInjector it fills the fields of an existing fragment instead of constructing one,
 * which suits fragments the system recreates with their no-argument constructor.
 */
public final class RoadTripsFragment_MembersInjector implements MembersInjector<RoadTripsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryCache> categoryCacheProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RoadTripCache> roadTripCacheProvider;

  private final Provider<GorRepository> gorRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The six providers have six distinct types, so the compiler rejects any two passed in swapped
   * positions.
   */
  public RoadTripsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RoadTripCache> roadTripCacheProvider,
      Provider<GorRepository> gorRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.categoryCacheProvider = categoryCacheProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.roadTripCacheProvider = roadTripCacheProvider;
    this.gorRepositoryProvider = gorRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RoadTripsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RoadTripCache> roadTripCacheProvider,
      Provider<GorRepository> gorRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new RoadTripsFragment_MembersInjector(
        androidInjectorProvider,
        categoryCacheProvider,
        analyticsManagerProvider,
        roadTripCacheProvider,
        gorRepositoryProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(RoadTripsFragment instance) {
    // The superclass's field is written before this class's own five. If a get() throws, the later
    // fields keep their previous values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCategoryCache(instance, categoryCacheProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The road-trip cache is the one field here that the CategoriesFragment injector does not also
    // provide.
    injectRoadTripCache(instance, roadTripCacheProvider.get());
    injectGorRepository(instance, gorRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment.categoryCache")
  public static void injectCategoryCache(RoadTripsFragment instance, CategoryCache categoryCache) {
    instance.categoryCache = categoryCache;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment.analyticsManager")
  public static void injectAnalyticsManager(
      RoadTripsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Assigns this reference alone; the other five fields stay as they were.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment.roadTripCache")
  public static void injectRoadTripCache(RoadTripsFragment instance, RoadTripCache roadTripCache) {
    instance.roadTripCache = roadTripCache;
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment.gorRepository")
  public static void injectGorRepository(RoadTripsFragment instance, GorRepository gorRepository) {
    instance.gorRepository = gorRepository;
  }

  /**
   * Names RoadTripsFragment.navigator as the field this setter writes.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.gui.fragments.roadtrips.RoadTripsFragment.navigator")
  public static void injectNavigator(RoadTripsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
