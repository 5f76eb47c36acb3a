/*
 * Copies Dagger-provided values into the four injected fields of a RoomActivity. The graph makes
 * one instance through create, passing one provider per field. injectMembers then asks each
 * provider for its value and hands it to the matching static method, which writes the activity's
 * field directly. The fields are set in a fixed order, token service first and audio device
 * selector last, and each static method can also be called on its own to set one field.
 */
package com.galbevia.android.twilio.ui.room;

import android.content.SharedPreferences;

import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.sdk.RoomManager;
import com.twilio.audioswitch.selection.AudioDeviceSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomActivity_MembersInjector implements MembersInjector<RoomActivity> {
  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoomManager> roomManagerProvider;

  private final Provider<AudioDeviceSelector> audioDeviceSelectorProvider;

  public RoomActivity_MembersInjector(Provider<TokenService> tokenServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoomManager> roomManagerProvider,
      Provider<AudioDeviceSelector> audioDeviceSelectorProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.roomManagerProvider = roomManagerProvider;
    this.audioDeviceSelectorProvider = audioDeviceSelectorProvider;
  }

  public static MembersInjector<RoomActivity> create(Provider<TokenService> tokenServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoomManager> roomManagerProvider,
      Provider<AudioDeviceSelector> audioDeviceSelectorProvider) {
    return new RoomActivity_MembersInjector(tokenServiceProvider, sharedPreferencesProvider, roomManagerProvider, audioDeviceSelectorProvider);
  }

  @Override
  public void injectMembers(RoomActivity instance) {
    // Providers are read only here, not when this injector is built, so each activity injection
    // fetches its values afresh.
    injectTokenService(instance, tokenServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRoomManager(instance, roomManagerProvider.get());
    injectAudioDeviceSelector(instance, audioDeviceSelectorProvider.get());
  }

  public static void injectTokenService(RoomActivity instance, TokenService tokenService) {
    // Writes the field directly, which compiles only while the field is not private and this class
    // stays in RoomActivity's package.
    instance.tokenService = tokenService;
  }

  public static void injectSharedPreferences(RoomActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRoomManager(RoomActivity instance, RoomManager roomManager) {
    instance.roomManager = roomManager;
  }

  public static void injectAudioDeviceSelector(RoomActivity instance,
      AudioDeviceSelector audioDeviceSelector) {
    instance.audioDeviceSelector = audioDeviceSelector;
  }
}
