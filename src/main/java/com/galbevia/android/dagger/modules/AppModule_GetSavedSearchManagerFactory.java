/*
 * Adapts AppModule.getSavedSearchManager to a Dagger Factory; nothing is cached, so each get()
 * builds a new SavedSearchManager through the module.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.controllers.SavedSearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetSavedSearchManagerFactory implements Factory<SavedSearchManager> {
  private final AppModule module;

  public AppModule_GetSavedSearchManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SavedSearchManager get() {
    return getSavedSearchManager(module);
  }

  public static AppModule_GetSavedSearchManagerFactory create(AppModule module) {
    return new AppModule_GetSavedSearchManagerFactory(module);
  }

  /**
   * Static entry point usable without a factory instance; a null result from the module is turned
   * into a NullPointerException.
   */
  public static SavedSearchManager getSavedSearchManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSavedSearchManager());
  }
}
