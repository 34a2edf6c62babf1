/*
 * Makes PrivacyAgreementActivity injectable: a subcomponent for it becomes a child of the
 * including graph, and its factory is bound into the map that dagger.android searches by activity
 * class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.PrivacyAgreementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributePrivacyAgreementActivity.PrivacyAgreementActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributePrivacyAgreementActivity {
  private ActivityBindingModule_ContributePrivacyAgreementActivity() {}

  /**
   * The factory type returned here is what the map stores; the subcomponent's own Factory is
   * accepted because it extends that type.
   */
  @Binds
  @IntoMap
  @ClassKey(PrivacyAgreementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivacyAgreementActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PrivacyAgreementActivitySubcomponent extends AndroidInjector<PrivacyAgreementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyAgreementActivity> {}
  }
}
