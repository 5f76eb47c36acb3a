/*
 * Fills the three injected fields of SettingsActivity.SettingsFragment, a static nested class that
 * gets its own injector, separate from the activity's. create gathers one provider per field.
 * injectMembers fetches the shared preferences, then the screen selector, then the authenticator,
 * and passes each to a static method that writes the fragment's field. Injecting the activity does
 * not fill these fields, so the fragment must be injected on its own.
 */
package com.galbevia.android.twilio.ui.settings;

import android.content.SharedPreferences;

import com.galbevia.android.twilio.auth.Authenticator;
import com.galbevia.android.twilio.ui.ScreenSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_SettingsFragment_MembersInjector implements MembersInjector<SettingsActivity.SettingsFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ScreenSelector> screenSelectorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public SettingsActivity_SettingsFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenSelector> screenSelectorProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.screenSelectorProvider = screenSelectorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<SettingsActivity.SettingsFragment> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenSelector> screenSelectorProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new SettingsActivity_SettingsFragment_MembersInjector(sharedPreferencesProvider, screenSelectorProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity.SettingsFragment instance) {
    // Each value comes from its provider at injection time; if a provider throws, injection stops
    // here and the later fields stay unset.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectScreenSelector(instance, screenSelectorProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectSharedPreferences(SettingsActivity.SettingsFragment instance,
      SharedPreferences sharedPreferences) {
    // These direct writes need the fragment's fields to stay non-private and in this package.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectScreenSelector(SettingsActivity.SettingsFragment instance,
      ScreenSelector screenSelector) {
    instance.screenSelector = screenSelector;
  }

  public static void injectAuthenticator(SettingsActivity.SettingsFragment instance,
      Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
