package com.galbevia.android.twilio.ui.room;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the VideoServiceSubcomponent factory into the graph's injector map
 * under VideoService.
 */
@Module(subcomponents = VideoServiceSubcomponent.class)
public abstract class VideoServiceModule {
  private VideoServiceModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(VideoService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoServiceSubcomponent.Factory builder);
}
