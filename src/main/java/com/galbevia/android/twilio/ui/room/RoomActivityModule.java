package com.galbevia.android.twilio.ui.room;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the RoomActivitySubcomponent factory into the graph's injector map
 * under RoomActivity.
 */
@Module(subcomponents = RoomActivitySubcomponent.class)
public abstract class RoomActivityModule {
  private RoomActivityModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(RoomActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RoomActivitySubcomponent.Factory builder);
}
