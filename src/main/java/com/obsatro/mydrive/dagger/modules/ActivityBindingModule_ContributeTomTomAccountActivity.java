/*
 * Declares the subcomponent that injects the account activity named in the key and adds its
 * factory to the injector-factory map under that activity's class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.TomTomAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeTomTomAccountActivity.TomTomAccountActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeTomTomAccountActivity {
  /**
   * Never instantiated; only the abstract binding and nested types are used.
   */
  private ActivityBindingModule_ContributeTomTomAccountActivity() {}

  /**
   * The key is the exact class: dagger.android looks up the injecting activity's own class, so a
   * subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TomTomAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TomTomAccountActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TomTomAccountActivitySubcomponent extends AndroidInjector<TomTomAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TomTomAccountActivity> {}
  }
}
