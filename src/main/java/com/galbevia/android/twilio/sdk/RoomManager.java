package com.galbevia.android.twilio.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbevia.android.twilio.data.api.TokenService;
import com.twilio.video.ConnectOptions;
import com.twilio.video.Room;
import com.twilio.video.Video;

/**
 * Holds the one video room of the app, shared by RoomActivity and VideoService.
 */
public class RoomManager {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final TokenService tokenService;
    private Room room;

    public RoomManager(Context context, SharedPreferences sharedPreferences, TokenService tokenService) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.tokenService = tokenService;
    }

    /**
     * Joins roomName with the access token the app's backend issued; the outcome reaches listener.
     */
    public Room connect(String accessToken, String roomName, Room.Listener listener) {
        ConnectOptions connectOptions = new ConnectOptions.Builder(accessToken)
                .roomName(roomName)
                .build();
        room = Video.connect(context, connectOptions, listener);
        return room;
    }

    public void disconnect() {
        if (room != null) {
            room.disconnect();
            room = null;
        }
    }
}
