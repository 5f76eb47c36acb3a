// Stand-in for com.twilio.video.LocalAudioTrack (Twilio Video SDK, native code): the microphone track as
// a plain on/off state.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {
    private boolean enabled;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        enabled = false;
    }
}
