/*
 * Sets the two injected values of a ContactWrongAddressFragment: first the DaggerFragment injector
 * through that class's static setter, then navigator. Both providers are read through get() only
 * when injectMembers runs, once each per call.
 */
package com.obsatro.mydrive.gui.fragments.contacts;

import com.obsatro.mydrive.gui.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContactWrongAddressFragment_MembersInjector
    implements MembersInjector<ContactWrongAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The sole source for the navigator property, which throws if the fragment reads it before
   * injection.
   */
  private final Provider<Navigator> navigatorProvider;

  public ContactWrongAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds the same injector as the constructor from the two providers.
   */
  public static MembersInjector<ContactWrongAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    return new ContactWrongAddressFragment_MembersInjector(
        androidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ContactWrongAddressFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Public and static, so the navigator field can be set on its own without this injector.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.contacts.ContactWrongAddressFragment.navigator")
  public static void injectNavigator(ContactWrongAddressFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
