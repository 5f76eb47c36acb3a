/*
 * Sets the injected RoomManager field of a VideoService from a Dagger provider, for the
 * AndroidInjection.inject call in the service's onCreate.
 */
package com.galbevia.android.twilio.ui.room;

import com.galbevia.android.twilio.sdk.RoomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoService_MembersInjector implements MembersInjector<VideoService> {
  private final Provider<RoomManager> roomManagerProvider;

  public VideoService_MembersInjector(Provider<RoomManager> roomManagerProvider) {
    this.roomManagerProvider = roomManagerProvider;
  }

  public static MembersInjector<VideoService> create(Provider<RoomManager> roomManagerProvider) {
    return new VideoService_MembersInjector(roomManagerProvider);
  }

  @Override
  public void injectMembers(VideoService instance) {
    // The provider is read at each injection, so whether services share one RoomManager depends on
    // how that binding is scoped.
    injectRoomManager(instance, roomManagerProvider.get());
  }

  public static void injectRoomManager(VideoService instance, RoomManager roomManager) {
    instance.roomManager = roomManager;
  }
}
