/*
 * Fills the injected fields of an NKWRequestIndicatorFragment from Dagger providers it keeps from
 * construction. Each injectMembers call takes one value from every provider and writes the fields
 * in a fixed order. DaggerFragment's android injector goes first, then the navigator declared in
 * NKWRequestIndicatorFragmentBase, then the navigator declared in this subclass.
 */
package com.obsatro.mydrive.gui.fragments.contacts;

import com.obsatro.mydrive.gui.Navigator;
import com.obsatro.mydrive.gui.fragments.NKWRequestIndicatorFragmentBase_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NKWRequestIndicatorFragment_MembersInjector
    implements MembersInjector<NKWRequestIndicatorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Feeds the subclass's own navigator field. navigatorProvider feeds the field declared in the
   * base class, so the two fields are set from separate get() calls.
   */
  private final Provider<Navigator> navigatorProvider2;

  public NKWRequestIndicatorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Navigator> navigatorProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.navigatorProvider2 = navigatorProvider2;
  }

  public static MembersInjector<NKWRequestIndicatorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Navigator> navigatorProvider2) {
    return new NKWRequestIndicatorFragment_MembersInjector(
        androidInjectorProvider, navigatorProvider, navigatorProvider2);
  }

  @Override
  public void injectMembers(NKWRequestIndicatorFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The base-class field is set through the base injector's static method, so this injector
    // needs no instance of that injector.
    NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    injectNavigator(instance, navigatorProvider2.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.contacts.NKWRequestIndicatorFragment.navigator")
  public static void injectNavigator(NKWRequestIndicatorFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
