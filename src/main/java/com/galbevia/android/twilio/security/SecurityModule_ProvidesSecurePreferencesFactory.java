/*
 * Turns SecurityModule's SecurePreferences binding into a Factory. The constructor stores the
 * module and the Application and SharedPreferences providers. get() resolves both providers and
 * then calls the static providesSecurePreferences, which throws a NullPointerException on a null
 * result. Each get() builds a fresh SecurePreferences; keeping one per component is left to the
 * scope.
 */
package com.galbevia.android.twilio.security;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvidesSecurePreferencesFactory implements Factory<SecurePreferences> {
  private final SecurityModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SecurityModule_ProvidesSecurePreferencesFactory(SecurityModule module,
      Provider<Application> appProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SecurePreferences get() {
    // The Application is taken before the SharedPreferences, matching the order of the module
    // method's parameters.
    return providesSecurePreferences(module, appProvider.get(), preferencesProvider.get());
  }

  public static SecurityModule_ProvidesSecurePreferencesFactory create(SecurityModule module,
      Provider<Application> appProvider, Provider<SharedPreferences> preferencesProvider) {
    return new SecurityModule_ProvidesSecurePreferencesFactory(module, appProvider, preferencesProvider);
  }

  public static SecurePreferences providesSecurePreferences(SecurityModule instance,
      Application app, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesSecurePreferences(app, preferences));
  }
}
