/*
 * Registers CommunityLoginActivity with dagger.android, so an injector lookup keyed by that
 * activity class reaches its subcomponent.
 */
package com.galbevia.android.twilio.ui.login;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the CommunityLoginActivitySubcomponent factory into the graph's injector map
 * under CommunityLoginActivity.
 */
@Module(subcomponents = CommunityLoginActivitySubcomponent.class)
public abstract class CommunityLoginActivityModule {
  /**
   * The module is abstract and only declares a binding, so it is never instantiated.
   */
  private CommunityLoginActivityModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(CommunityLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunityLoginActivitySubcomponent.Factory builder);
}
