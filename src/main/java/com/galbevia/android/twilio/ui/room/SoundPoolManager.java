package com.galbevia.android.twilio.ui.room;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * Rings the device's default ringtone for an incoming video call. Single shared instance.
 */
public class SoundPoolManager {
    private static SoundPoolManager instance;

    private final Ringtone ringtone;

    private SoundPoolManager(Context context) {
        ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
    }

    public static SoundPoolManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPoolManager(context.getApplicationContext());
        }
        return instance;
    }

    public void playRinging() {
        // A device without a default ringtone gives no Ringtone, and the call stays silent.
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }

    public void stopRinging() {
        if (ringtone != null) {
            ringtone.stop();
        }
    }
}
