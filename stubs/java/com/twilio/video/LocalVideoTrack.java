// Stand-in for com.twilio.video.LocalVideoTrack (Twilio Video SDK, native code): the camera track as a
// plain on/off state and the views it is shown in; no camera is opened.
package com.twilio.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoTrack {
    private final List<VideoTextureView> sinks = new ArrayList<>();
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

    public void addSink(VideoTextureView sink) {
        sinks.add(sink);
    }

    public List<VideoTextureView> getSinks() {
        return sinks;
    }

    public void release() {
        enabled = false;
    }
}
