package com.galbevia.android.twilio.ui.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galbevia.android.twilio.sdk.RoomManager;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Runs while RoomActivity is in a call, so that closing the app's task also leaves the room.
 */
public class VideoService extends Service {
    @Inject
    RoomManager roomManager;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        roomManager.disconnect();
        stopSelf();
    }
}
