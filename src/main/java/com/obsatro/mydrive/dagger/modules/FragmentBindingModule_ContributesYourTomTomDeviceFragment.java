/*
 * Lets YourTomTomDeviceFragment objects be injected by declaring a subcomponent for that class and
 * binding its factory into the class-keyed map of injector factories.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.fragments.YourTomTomDeviceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_ContributesYourTomTomDeviceFragment.YourTomTomDeviceFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributesYourTomTomDeviceFragment {
  private FragmentBindingModule_ContributesYourTomTomDeviceFragment() {}

  /**
   * Lookup in the map goes by the injected object's runtime class, so only objects of exactly
   * YourTomTomDeviceFragment find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(YourTomTomDeviceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      YourTomTomDeviceFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface YourTomTomDeviceFragmentSubcomponent extends AndroidInjector<YourTomTomDeviceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YourTomTomDeviceFragment> {}
  }
}
