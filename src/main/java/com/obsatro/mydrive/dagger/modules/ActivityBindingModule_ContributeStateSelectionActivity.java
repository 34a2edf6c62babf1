/*
 * Gives StateSelectionActivity an injector through dagger.android: a child subcomponent and a
 * ClassKey map binding that points StateSelectionActivity.class at its factory.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.authentication.gui.activities.StateSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeStateSelectionActivity.StateSelectionActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeStateSelectionActivity {
  private ActivityBindingModule_ContributeStateSelectionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StateSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StateSelectionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface StateSelectionActivitySubcomponent extends AndroidInjector<StateSelectionActivity> {
    /**
     * Marked as the subcomponent's factory, so Dagger implements it with create(activity), which
     * binds the activity instance into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StateSelectionActivity> {}
  }
}
