/*
 * Declares the Dagger subcomponent that injects one SettingsActivity, built through its Factory
 * taken from the injector map.
 */
package com.galbevia.android.twilio.ui.settings;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SettingsActivity> {
  }
}
