/*
 * Chains three bindings: an OkHttpClient feeds AuthService, and AuthService together with
 * SecurePreferences feeds TokenService.
 */
package com.galbevia.android.twilio.data;

import com.galbevia.android.twilio.data.api.AuthService;
import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.security.SecurePreferences;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Unscoped: the graph builds a new client, AuthService and TokenService for every request.
 */
@Module
public class AuthServiceModule {

    @Provides
    OkHttpClient providesOkHttpClient() {
        // Because no scope applies, each AuthService gets its own client, and so does each
        // TokenService built through it.
        return new OkHttpClient();
    }

    @Provides
    AuthService providesAuthService(OkHttpClient okHttpClient) {
        return new AuthService(okHttpClient);
    }

    @Provides
    TokenService providesTokenService(AuthService authService, SecurePreferences securePreferences) {
        // SecurePreferences comes from SecurityModule, where it is scoped, so every TokenService
        // built in one component shares one copy.
        return new TokenService(authService, securePreferences);
    }
}
