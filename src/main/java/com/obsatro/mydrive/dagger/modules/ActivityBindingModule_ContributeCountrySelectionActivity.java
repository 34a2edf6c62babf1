/*
 * Registers CountrySelectionActivity with dagger.android by binding its subcomponent factory into
 * the map of injector factories, keyed by the activity's class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.authentication.gui.activities.CountrySelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeCountrySelectionActivity.CountrySelectionActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeCountrySelectionActivity {
  private ActivityBindingModule_ContributeCountrySelectionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CountrySelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CountrySelectionActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent from the factory, with the activity bound into it;
   * having no modules, it adds nothing beyond the parent graph and that instance.
   */
  @Subcomponent
  public interface CountrySelectionActivitySubcomponent extends AndroidInjector<CountrySelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CountrySelectionActivity> {}
  }
}
