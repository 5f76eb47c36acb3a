/*
 * Exposes DetailApiModule.getDetailApiManager as a Dagger Factory, with both an instance get() and
 * a static call that skips creating the factory.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.controllers.DetailPageApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailApiModule_GetDetailApiManagerFactory implements Factory<DetailPageApiManager> {
  private final DetailApiModule module;

  public DetailApiModule_GetDetailApiManagerFactory(DetailApiModule module) {
    this.module = module;
  }

  @Override
  public DetailPageApiManager get() {
    return getDetailApiManager(module);
  }

  public static DetailApiModule_GetDetailApiManagerFactory create(DetailApiModule module) {
    return new DetailApiModule_GetDetailApiManagerFactory(module);
  }

  /**
   * Builds a new DetailPageApiManager on every call and throws NullPointerException if the module
   * returns null.
   */
  public static DetailPageApiManager getDetailApiManager(DetailApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDetailApiManager());
  }
}
