/*
 * Sets the @Inject targets of an IntroWhatsNewFragment in a fixed order: first the injector that
 * the DaggerFragment base holds, then startFlowController. Neither provider is read until
 * injectMembers runs, and each run reads both again through get().
 */
package com.obsatro.mydrive.gui.fragments;

import com.obsatro.mydrive.gui.StartFlowController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IntroWhatsNewFragment_MembersInjector
    implements MembersInjector<IntroWhatsNewFragment> {
  /**
   * Handed to DaggerFragment_MembersInjector, so the inherited field is set by the class that owns
   * it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StartFlowController> startFlowControllerProvider;

  public IntroWhatsNewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StartFlowController> startFlowControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.startFlowControllerProvider = startFlowControllerProvider;
  }

  /**
   * Static counterpart of the constructor; it stores the same two providers and does nothing else.
   */
  public static MembersInjector<IntroWhatsNewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StartFlowController> startFlowControllerProvider) {
    return new IntroWhatsNewFragment_MembersInjector(
        androidInjectorProvider, startFlowControllerProvider);
  }

  @Override
  public void injectMembers(IntroWhatsNewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStartFlowController(instance, startFlowControllerProvider.get());
  }

  /**
   * Names the fully qualified field this method assigns.
   */
  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.IntroWhatsNewFragment.startFlowController")
  public static void injectStartFlowController(
      IntroWhatsNewFragment instance, StartFlowController startFlowController) {
    // A Kotlin lateinit property exposes its field with its setter's visibility, public here, so
    // Java code can assign it directly.
    instance.startFlowController = startFlowController;
  }
}
