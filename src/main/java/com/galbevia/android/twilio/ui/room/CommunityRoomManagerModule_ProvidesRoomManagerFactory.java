/*
 * Builds RoomManager from CommunityRoomManagerModule and three providers. The constructor and
 * create only store them. get() resolves the Application, the SharedPreferences and the
 * TokenService at call time, in that order, and passes them to the static providesRoomManager.
 * That method can also be called with ready-made arguments, and it throws a NullPointerException
 * if the module returns null.
 */
package com.galbevia.android.twilio.ui.room;

import android.app.Application;
import android.content.SharedPreferences;

import com.galbevia.android.twilio.data.api.TokenService;
import com.galbevia.android.twilio.sdk.RoomManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityRoomManagerModule_ProvidesRoomManagerFactory implements Factory<RoomManager> {
  private final CommunityRoomManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public CommunityRoomManagerModule_ProvidesRoomManagerFactory(CommunityRoomManagerModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public RoomManager get() {
    // Each call yields a new RoomManager with its own room field. One room per component holds
    // only if the scope keeps a single instance.
    return providesRoomManager(module, applicationProvider.get(), sharedPreferencesProvider.get(), tokenServiceProvider.get());
  }

  public static CommunityRoomManagerModule_ProvidesRoomManagerFactory create(
      CommunityRoomManagerModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new CommunityRoomManagerModule_ProvidesRoomManagerFactory(module, applicationProvider, sharedPreferencesProvider, tokenServiceProvider);
  }

  public static RoomManager providesRoomManager(CommunityRoomManagerModule instance,
      Application application, SharedPreferences sharedPreferences, TokenService tokenService) {
    return Preconditions.checkNotNullFromProvides(instance.providesRoomManager(application, sharedPreferences, tokenService));
  }
}
