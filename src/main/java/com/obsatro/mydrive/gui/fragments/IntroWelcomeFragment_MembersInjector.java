/*
 * Sets the two @Inject targets of an IntroWelcomeFragment. injectMembers first hands the
 * DaggerFragment part its injector, then assigns startFlowController. Each call to injectMembers
 * asks both providers again through get(), and the values are stored as returned.
 */
package com.obsatro.mydrive.gui.fragments;

import com.obsatro.mydrive.gui.StartFlowController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IntroWelcomeFragment_MembersInjector
    implements MembersInjector<IntroWelcomeFragment> {
  /**
   * Source of the injector the DaggerFragment base keeps. It is passed to
   * DaggerFragment_MembersInjector rather than assigned here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StartFlowController> startFlowControllerProvider;

  public IntroWelcomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StartFlowController> startFlowControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.startFlowControllerProvider = startFlowControllerProvider;
  }

  /**
   * Builds the same injector as the constructor, taking the providers in the order injectMembers
   * uses them.
   */
  public static MembersInjector<IntroWelcomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StartFlowController> startFlowControllerProvider) {
    return new IntroWelcomeFragment_MembersInjector(
        androidInjectorProvider, startFlowControllerProvider);
  }

  @Override
  public void injectMembers(IntroWelcomeFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStartFlowController(instance, startFlowControllerProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.IntroWelcomeFragment.startFlowController")
  public static void injectStartFlowController(
      IntroWelcomeFragment instance, StartFlowController startFlowController) {
    // A Kotlin lateinit property exposes its field with its setter's visibility, public here, so
    // this Java method can assign it directly.
    instance.startFlowController = startFlowController;
  }
}
