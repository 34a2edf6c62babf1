/*
 * Lets RoutesFragment objects be injected by declaring a subcomponent for that class and binding
 * its factory into the class-keyed injector-factory map.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.fragments.routes.RoutesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_ContributesRoutesFragment.RoutesFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributesRoutesFragment {
  private FragmentBindingModule_ContributesRoutesFragment() {}

  /**
   * The key is RoutesFragment.class itself; a second binding with the same key in one component
   * would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(RoutesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RoutesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RoutesFragmentSubcomponent extends AndroidInjector<RoutesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RoutesFragment> {}
  }
}
