/*
 * Provides the injector for LegalInformationActivity: a child subcomponent, plus an IntoMap
 * binding that files its factory under LegalInformationActivity.class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.LegalInformationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeLegalInformationActivity.LegalInformationActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeLegalInformationActivity {
  private ActivityBindingModule_ContributeLegalInformationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LegalInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LegalInformationActivitySubcomponent.Factory builder);

  /**
   * Carries no scope and no modules, so it relies on the parent graph's bindings and adds only the
   * activity instance the factory receives.
   */
  @Subcomponent
  public interface LegalInformationActivitySubcomponent extends AndroidInjector<LegalInformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LegalInformationActivity> {}
  }
}
