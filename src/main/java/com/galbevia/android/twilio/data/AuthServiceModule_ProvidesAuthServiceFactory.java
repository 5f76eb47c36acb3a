/*
 * Supplies an AuthService to a Dagger graph by passing an OkHttpClient to the module's
 * providesAuthService method. The static providesAuthService holds the real work, and both get and
 * outside callers go through it. A null return from the module is turned into an exception at
 * injection time rather than surfacing later.
 */
package com.galbevia.android.twilio.data;

import com.galbevia.android.twilio.data.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthServiceModule_ProvidesAuthServiceFactory implements Factory<AuthService> {
  private final AuthServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AuthServiceModule_ProvidesAuthServiceFactory(AuthServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthService get() {
    // The client is looked up from its provider on every call, so whether each AuthService shares
    // one client depends on that provider's scope.
    return providesAuthService(module, okHttpClientProvider.get());
  }

  public static AuthServiceModule_ProvidesAuthServiceFactory create(AuthServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthServiceModule_ProvidesAuthServiceFactory(module, okHttpClientProvider);
  }

  public static AuthService providesAuthService(AuthServiceModule module, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(module.providesAuthService(okHttpClient));
  }
}
