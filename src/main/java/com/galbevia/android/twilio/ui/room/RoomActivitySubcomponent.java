/*
 * Declares the Dagger subcomponent that injects one RoomActivity; RoomActivityModule binds its
 * Factory.
 */
package com.galbevia.android.twilio.ui.room;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RoomActivitySubcomponent extends AndroidInjector<RoomActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RoomActivity> {
  }
}
