/*
 * Injects an existing Nav4CountrySelectFragment. Each injectMembers call first gives the
 * DaggerFragment base its android injector, then sets the navigator field from a Provider get.
 */
package com.obsatro.mydrive.gui.connectflow;

import com.obsatro.mydrive.gui.connectflow.model.ConnectFlowNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class Nav4CountrySelectFragment_MembersInjector
    implements MembersInjector<Nav4CountrySelectFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectFlowNavigator> navigatorProvider;

  public Nav4CountrySelectFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static entry point for a component; it only wraps the two Providers and resolves nothing until
   * injectMembers runs.
   */
  public static MembersInjector<Nav4CountrySelectFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectFlowNavigator> navigatorProvider) {
    return new Nav4CountrySelectFragment_MembersInjector(
        androidInjectorProvider, navigatorProvider);
  }

  /**
   * Both Providers are asked again on every call, so a second injection replaces the navigator
   * with whatever the Provider returns then.
   */
  @Override
  public void injectMembers(Nav4CountrySelectFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so navigator must stay non-private; the annotation records which
   * field this method fills.
   */
  @InjectedFieldSignature("com.obsatro.mydrive.gui.connectflow.Nav4CountrySelectFragment.navigator")
  public static void injectNavigator(
      Nav4CountrySelectFragment instance, ConnectFlowNavigator navigator) {
    instance.navigator = navigator;
  }
}
