/*
 * Supplies the app's SharedPreferences by handing the Application from appProvider to the module's
 * provideSharedPreferences$app_vdbRelease method. The get path and the public static helper share
 * one implementation, and a null return from the module becomes an exception at provision time.
 */
package com.galbevia.android.twilio.data;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferences$app_vdbReleaseFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideSharedPreferences$app_vdbReleaseFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched on each get rather than captured in the constructor.
    return provideSharedPreferences$app_vdbRelease(module, appProvider.get());
  }

  public static DataModule_ProvideSharedPreferences$app_vdbReleaseFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideSharedPreferences$app_vdbReleaseFactory(module, appProvider);
  }

  public static SharedPreferences provideSharedPreferences$app_vdbRelease(DataModule module,
      Application app) {
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences$app_vdbRelease(app));
  }
}
