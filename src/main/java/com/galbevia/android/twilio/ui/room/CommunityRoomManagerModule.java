/*
 * Binds one RoomManager per component from the Application, the default SharedPreferences and a
 * TokenService, so every class injected with it shares the same room state.
 */
package com.galbevia.android.twilio.ui.room;

import android.app.Application;
import android.content.SharedPreferences;

import com.galbevia.android.twilio.ApplicationScope;
import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.sdk.RoomManager;

import dagger.Module;
import dagger.Provides;

@Module
public class CommunityRoomManagerModule {

    @ApplicationScope
    @Provides
    RoomManager providesRoomManager(Application application, SharedPreferences sharedPreferences,
            TokenService tokenService) {
        return new RoomManager(application, sharedPreferences, tokenService);
    }
}
