/*
 * Builds a TokenService for injection from two dependencies, an AuthService and a
 * SecurePreferences, each resolved from its own provider only when get runs. get delegates to the
 * static providesTokenService, which calls the module and throws if it returns null. create is a
 * named constructor taking the same three arguments and keeps no state of its own.
 */
package com.galbevia.android.twilio.data;

import com.galbevia.android.twilio.data.api.AuthService;
import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.security.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthServiceModule_ProvidesTokenServiceFactory implements Factory<TokenService> {
  private final AuthServiceModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  public AuthServiceModule_ProvidesTokenServiceFactory(AuthServiceModule module,
      Provider<AuthService> authServiceProvider,
      Provider<SecurePreferences> securePreferencesProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public TokenService get() {
    // Java evaluates the arguments left to right, so the AuthService is obtained first; if
    // building it throws, SecurePreferences is never requested.
    return providesTokenService(module, authServiceProvider.get(), securePreferencesProvider.get());
  }

  public static AuthServiceModule_ProvidesTokenServiceFactory create(AuthServiceModule module,
      Provider<AuthService> authServiceProvider,
      Provider<SecurePreferences> securePreferencesProvider) {
    return new AuthServiceModule_ProvidesTokenServiceFactory(module, authServiceProvider, securePreferencesProvider);
  }

  public static TokenService providesTokenService(AuthServiceModule module, AuthService authService,
      SecurePreferences securePreferences) {
    return Preconditions.checkNotNullFromProvides(module.providesTokenService(authService, securePreferences));
  }
}
