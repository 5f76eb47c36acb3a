package com.galbevia.android.twilio.security;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holder of the preferences the sample's sign-in would keep secrets in; no caller reads or writes it.
 */
public class SecurePreferences {
    private final Context context;
    private final SharedPreferences preferences;

    public SecurePreferences(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
