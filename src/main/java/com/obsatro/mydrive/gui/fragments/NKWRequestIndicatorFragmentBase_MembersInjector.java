/*
 * Fills the two injected fields of a NKWRequestIndicatorFragmentBase: injectMembers passes the
 * DaggerFragment injector on, then sets navigator.
 * ImportedLocationProgressIndicatorFragment_MembersInjector also calls the static injectNavigator
 * to set this base-class field on subclass instances, because a subclass field of the same name
 * hides it.
 */
package com.obsatro.mydrive.gui.fragments;

import com.obsatro.mydrive.gui.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NKWRequestIndicatorFragmentBase_MembersInjector
    implements MembersInjector<NKWRequestIndicatorFragmentBase> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Keeps the providers unread; get() is called only inside injectMembers.
   */
  public NKWRequestIndicatorFragmentBase_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NKWRequestIndicatorFragmentBase> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    return new NKWRequestIndicatorFragmentBase_MembersInjector(
        androidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NKWRequestIndicatorFragmentBase instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the DaggerFragment field is set, keeping the base-before-subclass order.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase.navigator")
  public static void injectNavigator(
      NKWRequestIndicatorFragmentBase instance, Navigator navigator) {
    // The parameter is typed to the base class, so this writes the base field even when instance
    // is a subclass that declares its own navigator.
    instance.navigator = navigator;
  }
}
