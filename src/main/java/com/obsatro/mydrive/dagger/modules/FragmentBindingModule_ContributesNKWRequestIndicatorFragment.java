/*
 * Provides the dagger-android injector for NKWRequestIndicatorFragment from the contacts package,
 * as a subcomponent factory keyed by that class.
 */
package com.obsatro.mydrive.dagger.modules;

import com.obsatro.mydrive.gui.fragments.contacts.NKWRequestIndicatorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_ContributesNKWRequestIndicatorFragment.NKWRequestIndicatorFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_ContributesNKWRequestIndicatorFragment {
  private FragmentBindingModule_ContributesNKWRequestIndicatorFragment() {}

  /**
   * The key is this exact class, so the entry for NKWRequestIndicatorFragmentBase is a separate
   * binding.
   */
  @Binds
  @IntoMap
  @ClassKey(NKWRequestIndicatorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NKWRequestIndicatorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NKWRequestIndicatorFragmentSubcomponent extends AndroidInjector<NKWRequestIndicatorFragment> {
    /**
     * create binds the fragment into the subcomponent, and its inject then fills the fragment's
     * members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NKWRequestIndicatorFragment> {}
  }
}
