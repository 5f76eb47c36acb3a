// Stand-in for com.twilio.audioswitch AudioDevice (audioswitch 0.x, not served by any registry; only 1.x is).
package com.twilio.audioswitch.selection;

import androidx.annotation.NonNull;

/**
 * An audio output a call can be routed to, as listed by AudioDeviceSelector.
 */
public abstract class AudioDevice {

    private final String name;

    AudioDevice(@NonNull String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((AudioDevice) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + name.hashCode();
    }

    public static final class BluetoothHeadset extends AudioDevice {
        BluetoothHeadset(@NonNull String name) {
            super(name);
        }
    }

    public static final class WiredHeadset extends AudioDevice {
        WiredHeadset(@NonNull String name) {
            super(name);
        }
    }

    public static final class Earpiece extends AudioDevice {
        Earpiece(@NonNull String name) {
            super(name);
        }
    }

    public static final class Speakerphone extends AudioDevice {
        Speakerphone(@NonNull String name) {
            super(name);
        }
    }
}
