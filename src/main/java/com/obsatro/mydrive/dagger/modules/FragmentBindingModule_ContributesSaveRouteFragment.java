/*
 * Lets SaveRouteFragment objects be injected by declaring a subcomponent for that class and
 * binding its factory into the class-keyed map of injector factories.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.fragments.saveroute.SaveRouteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_ContributesSaveRouteFragment.SaveRouteFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributesSaveRouteFragment {
  private FragmentBindingModule_ContributesSaveRouteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SaveRouteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SaveRouteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SaveRouteFragmentSubcomponent extends AndroidInjector<SaveRouteFragment> {
    /**
     * Factory.create receives the SaveRouteFragment to be injected and yields a subcomponent made
     * for that one object.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaveRouteFragment> {}
  }
}
