/*
 * Fills the two injected fields of a ConnectHelpFragment. Each injectMembers call gets one value
 * from the android injector provider and one from the navigator provider, and sets the base
 * fragment's injector before the navigator. create and the constructor only keep the providers.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConnectHelpFragment_MembersInjector
    implements MembersInjector<ConnectHelpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  public ConnectHelpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ConnectHelpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    return new ConnectHelpFragment_MembersInjector(androidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ConnectHelpFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so the navigator field must be reachable from this package. The
   * annotation names that field in full.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.ConnectHelpFragment.navigator")
  public static void injectNavigator(ConnectHelpFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }
}
