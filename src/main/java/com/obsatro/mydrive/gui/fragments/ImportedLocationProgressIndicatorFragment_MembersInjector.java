/*
 * Fills the injected fields of an ImportedLocationProgressIndicatorFragment from three providers,
 * base classes first: the DaggerFragment injector, then the navigator field declared in
 * NKWRequestIndicatorFragmentBase, then the navigator field that the subclass declares itself.
 * Both classes declare a field named navigator, so the subclass field hides the base one. Each
 * field must therefore be set through a method typed to its own class.
 */
package com.obsatro.mydrive.gui.fragments;

import com.obsatro.mydrive.gui.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ImportedLocationProgressIndicatorFragment_MembersInjector
    implements MembersInjector<ImportedLocationProgressIndicatorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Feeds the subclass's own navigator field, while navigatorProvider feeds the base class's field
   * of the same name.
   */
  private final Provider<Navigator> navigatorProvider2;

  public ImportedLocationProgressIndicatorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Navigator> navigatorProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.navigatorProvider2 = navigatorProvider2;
  }

  public static MembersInjector<ImportedLocationProgressIndicatorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Navigator> navigatorProvider2) {
    return new ImportedLocationProgressIndicatorFragment_MembersInjector(
        androidInjectorProvider, navigatorProvider, navigatorProvider2);
  }

  @Override
  public void injectMembers(ImportedLocationProgressIndicatorFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // That static method takes a NKWRequestIndicatorFragmentBase, so instance.navigator there
    // resolves to the base class's field, not the one set on the next line.
    NKWRequestIndicatorFragmentBase_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    injectNavigator(instance, navigatorProvider2.get());
  }

  @InjectedFieldSignature(
      "com.obsatro.mydrive.gui.fragments.ImportedLocationProgressIndicatorFragment.navigator")
  public static void injectNavigator(
      ImportedLocationProgressIndicatorFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
