/*
 * Sets the single injected SharedPreferences field of a SettingsActivity from a Dagger provider.
 * The graph builds this injector with create, and injectMembers is the call that fills an
 * activity.
 */
package com.galbevia.android.twilio.ui.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is asked at each injection rather than once in the constructor, so nothing is
    // fetched until an activity needs it.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SettingsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
