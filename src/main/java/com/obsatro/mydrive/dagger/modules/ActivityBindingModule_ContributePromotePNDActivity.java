/*
 * Registers the injector for PromotePNDActivity: its subcomponent, and an entry in the map of
 * injector factories keyed by PromotePNDActivity.class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.PromotePNDActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributePromotePNDActivity.PromotePNDActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributePromotePNDActivity {
  private ActivityBindingModule_ContributePromotePNDActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PromotePNDActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PromotePNDActivitySubcomponent.Factory builder);

  /**
   * As a subcomponent it sees every binding of the parent graph, singletons included, plus the
   * PromotePNDActivity it is created for.
   */
  @Subcomponent
  public interface PromotePNDActivitySubcomponent extends AndroidInjector<PromotePNDActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromotePNDActivity> {}
  }
}
