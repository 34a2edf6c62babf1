/*
 * Maps StatusActivity.class to the factory of a subcomponent that injects StatusActivity, so
 * dagger.android can inject that activity from the app graph.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.status.StatusActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeStatusActivity.StatusActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeStatusActivity {
  private ActivityBindingModule_ContributeStatusActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StatusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatusActivitySubcomponent.Factory builder);

  /**
   * No modules or scope of its own: everything injected into StatusActivity comes from the parent
   * graph or is the activity itself.
   */
  @Subcomponent
  public interface StatusActivitySubcomponent extends AndroidInjector<StatusActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatusActivity> {}
  }
}
