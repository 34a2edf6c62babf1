/*
 * Declares the subcomponent that injects CreateAccountActivity and binds its factory into the
 * injector map under CreateAccountActivity.class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.authentication.gui.activities.CreateAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeCreateAccountActivity.CreateAccountActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeCreateAccountActivity {
  private ActivityBindingModule_ContributeCreateAccountActivity() {}

  /**
   * Exposes the subcomponent factory as the wildcard factory type the map holds; the key is
   * matched against the activity's exact class, so a subclass of CreateAccountActivity finds no
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateAccountActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CreateAccountActivitySubcomponent extends AndroidInjector<CreateAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateAccountActivity> {}
  }
}
