/*
 * Exposes DeepLinkModule.getDeepLinkManager as a Dagger Factory; each get() asks the module again
 * and so constructs a new DeepLinkManager.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.controllers.DeepLinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkModule_GetDeepLinkManagerFactory implements Factory<DeepLinkManager> {
  private final DeepLinkModule module;

  public DeepLinkModule_GetDeepLinkManagerFactory(DeepLinkModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkManager get() {
    return getDeepLinkManager(module);
  }

  public static DeepLinkModule_GetDeepLinkManagerFactory create(DeepLinkModule module) {
    return new DeepLinkModule_GetDeepLinkManagerFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException; sharing one manager relies on the
   * scoped wrapper around this factory, not on this method.
   */
  public static DeepLinkManager getDeepLinkManager(DeepLinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDeepLinkManager());
  }
}
