/*
 * Lets RoutePreviewFragment objects be injected by declaring a subcomponent for that class and
 * binding its factory into the class-keyed map of injector factories.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.fragments.preview.RoutePreviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_ContributesRoutePreviewFragment.RoutePreviewFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributesRoutePreviewFragment {
  private FragmentBindingModule_ContributesRoutePreviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RoutePreviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RoutePreviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RoutePreviewFragmentSubcomponent extends AndroidInjector<RoutePreviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RoutePreviewFragment> {}
  }
}
