/*
 * Declares the Dagger subcomponent that injects one VideoService; its Factory is bound into the
 * injector map.
 */
package com.galbevia.android.twilio.ui.room;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VideoServiceSubcomponent extends AndroidInjector<VideoService> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VideoService> {
  }
}
