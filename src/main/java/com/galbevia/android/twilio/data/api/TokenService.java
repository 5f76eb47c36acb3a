package com.galbevia.android.twilio.data.api;

import com.galbevia.android.twilio.security.SecurePreferences;

/**
 * Holder for what a token lookup would use. RoomActivity receives its access token in the intent, so no
 * caller asks this service for one.
 */
public class TokenService {
    private final AuthService authService;
    private final SecurePreferences securePreferences;

    public TokenService(AuthService authService, SecurePreferences securePreferences) {
        this.authService = authService;
        this.securePreferences = securePreferences;
    }
}
