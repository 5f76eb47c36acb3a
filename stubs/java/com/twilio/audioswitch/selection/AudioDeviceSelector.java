// Stand-in for com.twilio.audioswitch.selection.AudioDeviceSelector (audioswitch 0.x, not served by any registry; only 1.x is).
package com.twilio.audioswitch.selection;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the audio outputs a call can use (Bluetooth headset, wired headset, earpiece, speaker)
 * through AudioManager and routes call audio to the selected one.
 * start() begins listing and reporting changes, activate() takes audio focus and routes to the
 * selection, deactivate() gives back what activate() changed, stop() ends it all.
 * The first listed device is selected, in the order above.
 */
@SuppressWarnings("deprecation")
public class AudioDeviceSelector {

    private final AudioManager audioManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> { };
    private List<AudioDevice> availableAudioDevices = Collections.emptyList();
    @Nullable
    private AudioDevice selectedAudioDevice;
    @Nullable
    private AudioDeviceChangeListener listener;
    private boolean active;
    private int savedMode;
    private boolean savedSpeakerphoneOn;

    private final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            refreshDevices();
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            refreshDevices();
        }
    };

    public AudioDeviceSelector(@NonNull Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void start(@NonNull AudioDeviceChangeListener listener) {
        boolean started = this.listener != null;
        this.listener = listener;
        if (!started) {
            audioManager.registerAudioDeviceCallback(deviceCallback, handler);
        }
        refreshDevices();
    }

    public void stop() {
        deactivate();
        if (listener != null) {
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
            listener = null;
        }
        availableAudioDevices = Collections.emptyList();
        selectedAudioDevice = null;
    }

    public void activate() {
        if (!active) {
            savedMode = audioManager.getMode();
            savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            active = true;
        }
        route();
    }

    public void deactivate() {
        if (active) {
            if (selectedAudioDevice instanceof AudioDevice.BluetoothHeadset) {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
            audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
            audioManager.setMode(savedMode);
            audioManager.abandonAudioFocus(focusListener);
            active = false;
        }
    }

    private void refreshDevices() {
        AudioDevice bluetooth = null;
        AudioDevice wired = null;
        AudioDevice earpiece = null;
        for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (info.getType()) {
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    CharSequence product = info.getProductName();
                    bluetooth = new AudioDevice.BluetoothHeadset(
                            product == null || product.length() == 0 ? "Bluetooth" : product.toString());
                    break;
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                    wired = new AudioDevice.WiredHeadset("Wired Headset");
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                    earpiece = new AudioDevice.Earpiece("Earpiece");
                    break;
                default:
                    break;
            }
        }
        List<AudioDevice> devices = new ArrayList<>();
        if (bluetooth != null) {
            devices.add(bluetooth);
        }
        if (wired != null) {
            devices.add(wired);
        } else if (earpiece != null) {
            // With a wired headset plugged in, earpiece audio goes to the headset anyway.
            devices.add(earpiece);
        }
        devices.add(new AudioDevice.Speakerphone("Speakerphone"));

        // In this stub, the selected device is always the first one listed, and only a change in
        // the listed devices changes it. Unlike the library's selector, which has a selectDevice
        // method, the stub gives callers no way to route audio to any other listed device.
        AudioDevice selection = devices.get(0);
        if (devices.equals(availableAudioDevices) && selection.equals(selectedAudioDevice)) {
            // Registering the device callback reports the current devices again: nothing changed.
            return;
        }
        availableAudioDevices = Collections.unmodifiableList(devices);
        select(selection);
    }

    private void select(@NonNull AudioDevice audioDevice) {
        AudioDevice previous = selectedAudioDevice;
        selectedAudioDevice = audioDevice;
        if (active) {
            if (previous instanceof AudioDevice.BluetoothHeadset && !(audioDevice instanceof AudioDevice.BluetoothHeadset)) {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
            route();
        }
        if (listener != null) {
            listener.onAudioDeviceChanged(availableAudioDevices, selectedAudioDevice);
        }
    }

    private void route() {
        if (selectedAudioDevice instanceof AudioDevice.BluetoothHeadset) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else {
            audioManager.setSpeakerphoneOn(selectedAudioDevice instanceof AudioDevice.Speakerphone);
        }
    }
}
