/*
 * Binds the SplashActivity subcomponent factory into Dagger's injector map, keyed by that activity
 * class.
 */
package com.galbevia.android.twilio.ui.splash;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the SplashActivitySubcomponent factory into the graph's injector map
 * under SplashActivity.
 */
@Module(subcomponents = SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {
  private SplashActivityModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);
}
