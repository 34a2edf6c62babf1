/*
 * Fills the two injected fields of a MapFragment: first the DispatchingAndroidInjector that
 * DaggerFragment keeps, then the navigator the fragment declares. The providers are stored at
 * construction and read on each injectMembers call, so injecting twice replaces both fields with
 * whatever the providers then return.
 */
package com.obsatro.mydrive.trafficviewer.gui;

import com.obsatro.mydrive.gui.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  public MapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    return new MapFragment_MembersInjector(androidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The annotation names the field this method writes. The write goes straight to the backing
   * field of the lateinit property, so that property cannot be private.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.trafficviewer.gui.MapFragment.navigator")
  public static void injectNavigator(MapFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
