/*
 * Adapts AppModule.getSearchPreferences to a Dagger Factory. A new SearchPreferences is created on
 * every get(), so the single instance that @ApplicationScope promises depends on the component
 * caching the result.
 */
package com.galbevia.android.dagger.modules;

import com.sylelia.android.data.SearchPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetSearchPreferencesFactory implements Factory<SearchPreferences> {
  private final AppModule module;

  public AppModule_GetSearchPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchPreferences get() {
    return getSearchPreferences(module);
  }

  public static AppModule_GetSearchPreferencesFactory create(AppModule module) {
    return new AppModule_GetSearchPreferencesFactory(module);
  }

  /**
   * Rejects a null from the module with NullPointerException.
   */
  public static SearchPreferences getSearchPreferences(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSearchPreferences());
  }
}
