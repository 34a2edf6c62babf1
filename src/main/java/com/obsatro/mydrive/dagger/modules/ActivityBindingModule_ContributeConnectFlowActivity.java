/*
 * Gives ConnectFlowActivity its own injector: a subcomponent whose factory goes into the app
 * graph's map of injector factories under ConnectFlowActivity.class, where dagger.android looks it
 * up when the activity injects itself.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.connectflow.ConnectFlowActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeConnectFlowActivity.ConnectFlowActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeConnectFlowActivity {
  /**
   * Private and never instantiated; Dagger uses only the abstract binding.
   */
  private ActivityBindingModule_ContributeConnectFlowActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectFlowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectFlowActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ConnectFlowActivitySubcomponent extends AndroidInjector<ConnectFlowActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectFlowActivity> {}
  }
}
