/*
 * Binds Authenticator under ApplicationScope, built from the SharedPreferences, SecurePreferences
 * and TokenService the graph supplies, so each screen injected from one component shares the same
 * instance.
 */
package com.galbevia.android.twilio.auth;

import android.content.SharedPreferences;

import com.galbevia.android.twilio.ApplicationScope;
import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.security.SecurePreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class CommunityAuthModule {

    @ApplicationScope
    @Provides
    Authenticator providesCommunityAuthenticator(SharedPreferences sharedPreferences,
            SecurePreferences securePreferences, TokenService tokenService) {
        return new Authenticator(sharedPreferences, securePreferences, tokenService);
    }
}
