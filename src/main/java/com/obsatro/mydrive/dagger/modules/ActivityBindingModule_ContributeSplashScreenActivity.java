/*
 * Provides SplashScreenActivity's injector by declaring a subcomponent for it and binding that
 * subcomponent's factory into the injector map under SplashScreenActivity.class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.SplashScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeSplashScreenActivity {
  private ActivityBindingModule_ContributeSplashScreenActivity() {}

  /**
   * This map entry is the only link between the activity class and its subcomponent; without it,
   * injecting SplashScreenActivity finds no factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashScreenActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
  }
}
