/*
 * Adapts AppModule.getUserPreferences to a Dagger Factory whose get() delegates to the static
 * method below.
 */
package com.galbevia.android.dagger.modules;

import com.sylelia.android.data.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetUserPreferencesFactory implements Factory<UserPreferences> {
  private final AppModule module;

  public AppModule_GetUserPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserPreferences get() {
    return getUserPreferences(module);
  }

  public static AppModule_GetUserPreferencesFactory create(AppModule module) {
    return new AppModule_GetUserPreferencesFactory(module);
  }

  /**
   * Calls the module on every invocation without caching, so the scoped single instance must come
   * from the component's wrapper; a null return fails with NullPointerException.
   */
  public static UserPreferences getUserPreferences(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUserPreferences());
  }
}
