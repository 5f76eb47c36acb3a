/*
 * Sets the userPreferences field of a DetailPageApiManager: injectMembers calls the provider on
 * each injection and passes the result to the static injectUserPreferences.
 */
package com.galbevia.android.controllers;

import com.sylelia.android.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPageApiManager_MembersInjector
    implements MembersInjector<DetailPageApiManager> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public DetailPageApiManager_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DetailPageApiManager> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new DetailPageApiManager_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(DetailPageApiManager instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(
      DetailPageApiManager instance, UserPreferences userPreferences) {
    // A direct field write, which requires userPreferences to be non-private and both classes to
    // share a package.
    instance.userPreferences = userPreferences;
  }
}
