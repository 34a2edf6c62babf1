/*
 * Lets LoginActivity be injected through dagger.android by mapping LoginActivity.class to the
 * factory of a subcomponent made for it.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.authentication.gui.activities.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeLoginActivity {
  private ActivityBindingModule_ContributeLoginActivity() {}

  /**
   * With IntoMap this binding is one entry beside the other activities' entries; two modules using
   * the same ClassKey would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
