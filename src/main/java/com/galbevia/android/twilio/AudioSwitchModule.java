package com.galbevia.android.twilio;

import android.app.Application;

import com.twilio.audioswitch.selection.AudioDeviceSelector;

import dagger.Module;
import dagger.Provides;

/**
 * Unscoped: every injection gets its own selector, bound to the Application.
 */
@Module
public class AudioSwitchModule {

    @Provides
    AudioDeviceSelector providesAudioDeviceSelector(Application application) {
        return new AudioDeviceSelector(application);
    }
}
