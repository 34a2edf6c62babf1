/*
 * Lets dagger-android inject AboutThisAppFragment by pairing a subcomponent, created per fragment
 * instance, with a map entry that points the fragment's class at that subcomponent's factory.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.fragments.about.AboutThisAppFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_ContributesAboutThisAppFragment.AboutThisAppFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributesAboutThisAppFragment {
  private FragmentBindingModule_ContributesAboutThisAppFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AboutThisAppFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutThisAppFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AboutThisAppFragmentSubcomponent extends AndroidInjector<AboutThisAppFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutThisAppFragment> {}
  }
}
