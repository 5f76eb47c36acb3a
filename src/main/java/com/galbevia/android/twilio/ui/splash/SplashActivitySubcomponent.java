/*
 * Declares the Dagger subcomponent that injects one SplashActivity through its Factory.
 */
package com.galbevia.android.twilio.ui.splash;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SplashActivity> {
  }
}
