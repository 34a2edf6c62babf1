/*
 * Fills an AddFavoriteFragment's fields for Dagger: first the Android injector that DaggerFragment
 * itself holds, then the navigator. Both values come from Providers kept at construction, and each
 * Provider is asked once per injectMembers call.
 */
package com.obsatro.mydrive.trafficviewer.gui;

import com.obsatro.mydrive.gui.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddFavoriteFragment_MembersInjector
    implements MembersInjector<AddFavoriteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  public AddFavoriteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AddFavoriteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    return new AddFavoriteFragment_MembersInjector(androidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AddFavoriteFragment instance) {
    // The base class's field is set through DaggerFragment's own injector, since that field
    // belongs to DaggerFragment and not to this fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * This can be called alone with a ready Navigator, which leaves the Android injector field
   * untouched.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.trafficviewer.gui.AddFavoriteFragment.navigator")
  public static void injectNavigator(AddFavoriteFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
