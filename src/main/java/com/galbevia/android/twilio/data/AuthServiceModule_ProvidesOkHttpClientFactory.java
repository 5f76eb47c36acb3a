/*
 * Exposes the module's no-argument providesOkHttpClient through Dagger's Factory interface; get
 * and the static helper share one path, which throws if the module returns null instead of a
 * client.
 */
package com.galbevia.android.twilio.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AuthServiceModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthServiceModule module;

  public AuthServiceModule_ProvidesOkHttpClientFactory(AuthServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module);
  }

  public static AuthServiceModule_ProvidesOkHttpClientFactory create(AuthServiceModule module) {
    return new AuthServiceModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(AuthServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesOkHttpClient());
  }
}
