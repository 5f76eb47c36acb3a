/*
 * Binds the SettingsActivity subcomponent factory into Dagger's injector map, keyed by the
 * activity class, so AndroidInjection can find an injector for that activity.
 */
package com.galbevia.android.twilio.ui.settings;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the SettingsActivitySubcomponent factory into the graph's injector map
 * under SettingsActivity.
 */
@Module(subcomponents = SettingsActivitySubcomponent.class)
public abstract class SettingsActivityModule {
  /**
   * Never instantiated; Dagger reads only the binding below.
   */
  private SettingsActivityModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);
}
