/*
 * Sets the searchPreferences field of a DeepLinkManager: injectMembers calls the provider on each
 * injection and passes the result to the static injectSearchPreferences.
 */
package com.galbevia.android.controllers;

import com.sylelia.android.data.SearchPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkManager_MembersInjector implements MembersInjector<DeepLinkManager> {
  private final Provider<SearchPreferences> searchPreferencesProvider;

  public DeepLinkManager_MembersInjector(Provider<SearchPreferences> searchPreferencesProvider) {
    this.searchPreferencesProvider = searchPreferencesProvider;
  }

  public static MembersInjector<DeepLinkManager> create(
      Provider<SearchPreferences> searchPreferencesProvider) {
    return new DeepLinkManager_MembersInjector(searchPreferencesProvider);
  }

  @Override
  public void injectMembers(DeepLinkManager instance) {
    injectSearchPreferences(instance, searchPreferencesProvider.get());
  }

  public static void injectSearchPreferences(
      DeepLinkManager instance, SearchPreferences searchPreferences) {
    // A direct field write, which works because searchPreferences is package-private and both
    // classes share a package.
    instance.searchPreferences = searchPreferences;
  }
}
