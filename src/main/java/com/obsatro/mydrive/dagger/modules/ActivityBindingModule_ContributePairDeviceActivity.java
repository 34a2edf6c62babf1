/*
 * Declares PairDeviceActivity's subcomponent and maps PairDeviceActivity.class to its factory,
 * which is how dagger.android finds the injector for that activity.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.connectflow.PairDeviceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributePairDeviceActivity.PairDeviceActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributePairDeviceActivity {
  /**
   * No instance is ever made; the class only holds the abstract binding and the nested
   * declarations.
   */
  private ActivityBindingModule_ContributePairDeviceActivity() {}

  /**
   * Only the factory is bound; the subcomponent itself is built anew for each injection.
   */
  @Binds
  @IntoMap
  @ClassKey(PairDeviceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PairDeviceActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PairDeviceActivitySubcomponent extends AndroidInjector<PairDeviceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PairDeviceActivity> {}
  }
}
