/*
 * Supplies the Application held by ApplicationModule to the graph. create wraps a module, and each
 * get() asks that module again through the static provideApplication, which throws a
 * NullPointerException if the module returns null. The factory keeps no instance of its own.
 */
package com.galbevia.android.twilio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
