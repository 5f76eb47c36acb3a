/*
 * Builds an AudioDeviceSelector for the graph from AudioSwitchModule and an Application provider.
 * Each get() reads the Application from its provider and calls the module, so every call yields a
 * new selector. The static providesAudioDeviceSelector throws a NullPointerException if the module
 * returns null, and can also be called directly with an Application already in hand.
 */
package com.galbevia.android.twilio;

import android.app.Application;

import com.twilio.audioswitch.selection.AudioDeviceSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioSwitchModule_ProvidesAudioDeviceSelectorFactory implements Factory<AudioDeviceSelector> {
  private final AudioSwitchModule module;

  /**
   * Queried on every get() and never at construction, so the Application is resolved only when a
   * selector is requested.
   */
  private final Provider<Application> applicationProvider;

  public AudioSwitchModule_ProvidesAudioDeviceSelectorFactory(AudioSwitchModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioDeviceSelector get() {
    return providesAudioDeviceSelector(module, applicationProvider.get());
  }

  public static AudioSwitchModule_ProvidesAudioDeviceSelectorFactory create(AudioSwitchModule module,
      Provider<Application> applicationProvider) {
    return new AudioSwitchModule_ProvidesAudioDeviceSelectorFactory(module, applicationProvider);
  }

  public static AudioDeviceSelector providesAudioDeviceSelector(AudioSwitchModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesAudioDeviceSelector(application));
  }
}
