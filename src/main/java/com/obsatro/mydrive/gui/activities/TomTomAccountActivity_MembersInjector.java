/*
 * Fills a TomTomAccountActivity's injected fields. injectMembers sets the android injector held by
 * DaggerAppCompatActivity, then analyticsManager, pndController, categoryCache, routeCache and
 * roadTripCache, each from its own Provider at that moment. The providers come in once through the
 * constructor or create and are kept, so each injection draws from them again. Each assignment
 * also exists as a public static method that writes one field by itself.
 */
package com.obsatro.mydrive.gui.activities;

import com.obsatro.mydrive.cache.categories.CategoryCache;
import com.obsatro.mydrive.cache.roadtrips.RoadTripCache;
import com.obsatro.mydrive.cache.routes.RouteCache;
import com.obsatro.mydrive.commons.analytics.AnalyticsManager;
import com.obsatro.pnd.PndController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TomTomAccountActivity_MembersInjector
    implements MembersInjector<TomTomAccountActivity> {
  /**
   * Feeds the base class's DispatchingAndroidInjector rather than a field declared by
   * TomTomAccountActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PndController> pndControllerProvider;

  private final Provider<CategoryCache> categoryCacheProvider;

  private final Provider<RouteCache> routeCacheProvider;

  private final Provider<RoadTripCache> roadTripCacheProvider;

  /**
   * Parameter order must match create's and the field order. Every parameter has a distinct
   * Provider type argument, so a mix-up is a compile error.
   */
  public TomTomAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<RouteCache> routeCacheProvider,
      Provider<RoadTripCache> roadTripCacheProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pndControllerProvider = pndControllerProvider;
    this.categoryCacheProvider = categoryCacheProvider;
    this.routeCacheProvider = routeCacheProvider;
    this.roadTripCacheProvider = roadTripCacheProvider;
  }

  public static MembersInjector<TomTomAccountActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PndController> pndControllerProvider,
      Provider<CategoryCache> categoryCacheProvider,
      Provider<RouteCache> routeCacheProvider,
      Provider<RoadTripCache> roadTripCacheProvider) {
    return new TomTomAccountActivity_MembersInjector(
        androidInjectorProvider,
        analyticsManagerProvider,
        pndControllerProvider,
        categoryCacheProvider,
        routeCacheProvider,
        roadTripCacheProvider);
  }

  @Override
  public void injectMembers(TomTomAccountActivity instance) {
    // If any get() below throws, the fields assigned before it keep their values, and the rest
    // stay unset lateinit properties that throw when read.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    // analyticsManager is the field that onResume reads. Every field is set before onCreate's body
    // runs, because DaggerAppCompatActivity injects at the start of its onCreate.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPndController(instance, pndControllerProvider.get());
    injectCategoryCache(instance, categoryCacheProvider.get());
    injectRouteCache(instance, routeCacheProvider.get());
    injectRoadTripCache(instance, roadTripCacheProvider.get());
  }

  /**
   * Writes the backing field directly. Kotlin gives a lateinit property's field the same
   * visibility as its setter, public here, which lets this Java class reach it.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.activities.TomTomAccountActivity.analyticsManager")
  public static void injectAnalyticsManager(
      TomTomAccountActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.activities.TomTomAccountActivity.pndController")
  public static void injectPndController(
      TomTomAccountActivity instance, PndController pndController) {
    instance.pndController = pndController;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.activities.TomTomAccountActivity.categoryCache")
  public static void injectCategoryCache(
      TomTomAccountActivity instance, CategoryCache categoryCache) {
    instance.categoryCache = categoryCache;
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.activities.TomTomAccountActivity.routeCache")
  public static void injectRouteCache(TomTomAccountActivity instance, RouteCache routeCache) {
    instance.routeCache = routeCache;
  }

  /**
   * A null argument would be stored as is, and reading roadTripCache afterwards would throw as if
   * it had never been set.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.gui.activities.TomTomAccountActivity.roadTripCache")
  public static void injectRoadTripCache(
      TomTomAccountActivity instance, RoadTripCache roadTripCache) {
    instance.roadTripCache = roadTripCache;
  }
}
