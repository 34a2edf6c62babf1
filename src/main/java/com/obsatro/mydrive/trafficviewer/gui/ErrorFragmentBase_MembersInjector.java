/*
 * Sets the injected fields of an ErrorFragmentBase. injectMembers takes one value from each
 * Provider per call, so whether fragments share a Navigator rests on how that provider is bound.
 * The static injectNavigator writes the one field on its own, so a caller can set it without
 * running the whole injector.
 */
package com.obsatro.mydrive.trafficviewer.gui;

import com.obsatro.mydrive.gui.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ErrorFragmentBase_MembersInjector implements MembersInjector<ErrorFragmentBase> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  public ErrorFragmentBase_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ErrorFragmentBase> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    return new ErrorFragmentBase_MembersInjector(androidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ErrorFragmentBase instance) {
    // The Android injector field belongs to the DaggerFragment superclass and is set through that
    // class's injector, before the fragment's own navigator field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.obsatro.mydrive.trafficviewer.gui.ErrorFragmentBase.navigator")
  public static void injectNavigator(ErrorFragmentBase instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
