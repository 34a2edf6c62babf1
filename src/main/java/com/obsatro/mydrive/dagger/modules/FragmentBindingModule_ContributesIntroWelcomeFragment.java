/*
 * Lets dagger-android inject IntroWelcomeFragment by mapping the fragment's class to a
 * subcomponent factory.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.fragments.IntroWelcomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_ContributesIntroWelcomeFragment.IntroWelcomeFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributesIntroWelcomeFragment {
  private FragmentBindingModule_ContributesIntroWelcomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IntroWelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntroWelcomeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no own modules and takes its bindings from the parent component.
   */
  @Subcomponent
  public interface IntroWelcomeFragmentSubcomponent extends AndroidInjector<IntroWelcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntroWelcomeFragment> {}
  }
}
