package com.galbevia.android.twilio.data.api;

import okhttp3.OkHttpClient;

/**
 * The sample's token-host client. This app gets its video tokens from its own backend (VideoCallManager),
 * so nothing calls it; it only holds the client it was built with.
 */
public class AuthService {
    private final OkHttpClient okHttpClient;

    public AuthService(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
