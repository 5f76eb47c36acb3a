// Stand-in for com.twilio.audioswitch's device change listener (audioswitch 0.x, not served by any registry; only 1.x is).
package com.twilio.audioswitch.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Told the available devices and the selected one whenever either changes.
 */
public interface AudioDeviceChangeListener {
    void onAudioDeviceChanged(@NonNull List<AudioDevice> audioDevices, @Nullable AudioDevice selectedAudioDevice);
}
