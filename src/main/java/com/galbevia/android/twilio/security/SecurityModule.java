/*
 * Binds SecurePreferences once per component, pairing the Application with the default
 * SharedPreferences that DataModule provides.
 */
package com.galbevia.android.twilio.security;

import android.app.Application;
import android.content.SharedPreferences;

import com.galbevia.android.twilio.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SecurityModule {

    @ApplicationScope
    @Provides
    SecurePreferences providesSecurePreferences(Application app, SharedPreferences preferences) {
        return new SecurePreferences(app, preferences);
    }
}
