/*
 * Binds the SettingsFragment subcomponent factory into Dagger's injector map under the nested
 * class SettingsActivity.SettingsFragment, the key looked up when that fragment is injected.
 */
package com.galbevia.android.twilio.ui.settings;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the SettingsFragmentSubcomponent factory into the graph's injector map
 * under SettingsActivity.SettingsFragment.
 */
@Module(subcomponents = SettingsFragmentSubcomponent.class)
public abstract class SettingsFragmentModule {
  /**
   * Never instantiated; Dagger reads only the binding below.
   */
  private SettingsFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);
}
