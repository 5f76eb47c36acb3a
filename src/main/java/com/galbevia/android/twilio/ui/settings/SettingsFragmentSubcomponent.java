/*
 * Declares the Dagger subcomponent that injects a SettingsActivity.SettingsFragment, created
 * through its Factory from the injector map.
 */
package com.galbevia.android.twilio.ui.settings;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsActivity.SettingsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SettingsActivity.SettingsFragment> {
  }
}
