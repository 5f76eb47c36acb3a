/*
 * Builds Authenticator instances by calling CommunityAuthModule with three dependencies drawn from
 * providers. create and the constructor only store the module and the providers; nothing is
 * resolved until get(). get() pulls a SharedPreferences, a SecurePreferences and a TokenService,
 * in that order, and passes them to the static providesCommunityAuthenticator. That static method
 * can also be called directly with ready-made arguments, and it throws a NullPointerException if
 * the module returns null.
 */
package com.galbevia.android.twilio.auth;

import android.content.SharedPreferences;

import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.security.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityAuthModule_ProvidesCommunityAuthenticatorFactory implements Factory<Authenticator> {
  private final CommunityAuthModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public CommunityAuthModule_ProvidesCommunityAuthenticatorFactory(CommunityAuthModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public Authenticator get() {
    // Each call makes a new Authenticator. It may also build a new TokenService, because
    // AuthServiceModule leaves that binding unscoped.
    return providesCommunityAuthenticator(module, sharedPreferencesProvider.get(), securePreferencesProvider.get(), tokenServiceProvider.get());
  }

  public static CommunityAuthModule_ProvidesCommunityAuthenticatorFactory create(
      CommunityAuthModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new CommunityAuthModule_ProvidesCommunityAuthenticatorFactory(module, sharedPreferencesProvider, securePreferencesProvider, tokenServiceProvider);
  }

  public static Authenticator providesCommunityAuthenticator(CommunityAuthModule instance,
      SharedPreferences sharedPreferences, SecurePreferences securePreferences,
      TokenService tokenService) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommunityAuthenticator(sharedPreferences, securePreferences, tokenService));
  }
}
