/*
 * Fills the two injected fields of a ConnectErrorFragment. injectMembers takes one value from each
 * provider and writes it in, the base fragment's android injector first and the navigator second.
 * The static injectNavigator assigns the field directly, so the field must be visible to this
 * package. create only stores the providers and asks them for nothing.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConnectErrorFragment_MembersInjector
    implements MembersInjector<ConnectErrorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  public ConnectErrorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ConnectErrorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    return new ConnectErrorFragment_MembersInjector(androidInjectorProvider, navigatorProvider);
  }

  /**
   * Each call asks each provider once, so instances are shared or not according to how the
   * providers are bound.
   */
  @Override
  public void injectMembers(ConnectErrorFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ConnectErrorFragment.navigator")
  public static void injectNavigator(
      ConnectErrorFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }
}
