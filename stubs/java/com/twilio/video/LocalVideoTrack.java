// Stand-in for com.twilio.video.LocalVideoTrack (Twilio Video SDK, native code): the camera track as a
// plain on/off state; no camera is opened.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack {
    private boolean enabled;

    private LocalVideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalVideoTrack create(Context context, boolean enabled) {
        return new LocalVideoTrack(enabled);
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
