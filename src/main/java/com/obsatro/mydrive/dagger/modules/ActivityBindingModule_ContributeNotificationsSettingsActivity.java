/*
 * Connects NotificationsSettingsActivity to the app graph: its subcomponent is declared as a
 * child, and its factory is bound into the injector-factory map under
 * NotificationsSettingsActivity.class for lookup when the activity injects itself.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.activities.notifications.NotificationsSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_ContributeNotificationsSettingsActivity.NotificationsSettingsActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributeNotificationsSettingsActivity {
  private ActivityBindingModule_ContributeNotificationsSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsSettingsActivitySubcomponent.Factory builder);

  /**
   * Extends AndroidInjector, so its single job is inject(NotificationsSettingsActivity); a fresh
   * one serves each injection.
   */
  @Subcomponent
  public interface NotificationsSettingsActivitySubcomponent extends AndroidInjector<NotificationsSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsSettingsActivity> {}
  }
}
