/*
 * Wires HowToConnectActivity into dagger.android: the subcomponents attribute makes its
 * subcomponent a child of whichever graph includes this module, and the binding below puts its
 * factory into that graph's injector map.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.HowToConnectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeHowToConnectActivity.HowToConnectActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeHowToConnectActivity {
  private ActivityBindingModule_ContributeHowToConnectActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HowToConnectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HowToConnectActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HowToConnectActivitySubcomponent extends AndroidInjector<HowToConnectActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HowToConnectActivity> {}
  }
}
