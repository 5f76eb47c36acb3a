package com.galbevia.android.twilio.auth;

import android.content.SharedPreferences;

import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.security.SecurePreferences;

/**
 * The sample's sign-in holder, injected into its splash, login and settings screens. The app signs in
 * through its own LoginActivity, so nothing calls it.
 */
public class Authenticator {
    private final SharedPreferences sharedPreferences;
    private final SecurePreferences securePreferences;
    private final TokenService tokenService;

    public Authenticator(SharedPreferences sharedPreferences, SecurePreferences securePreferences,
            TokenService tokenService) {
        this.sharedPreferences = sharedPreferences;
        this.securePreferences = securePreferences;
        this.tokenService = tokenService;
    }
}
