/*
 * Wraps RepositoryModule.getRemoteRepository in Dagger's Factory interface so the component can
 * request RemoteRepository objects on demand.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.repositories.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_GetRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final RepositoryModule module;

  public RepositoryModule_GetRemoteRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return getRemoteRepository(module);
  }

  public static RepositoryModule_GetRemoteRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_GetRemoteRepositoryFactory(module);
  }

  /**
   * Each call constructs a fresh RemoteRepository, and a null from the module throws
   * NullPointerException rather than reaching an injected field.
   */
  public static RemoteRepository getRemoteRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRemoteRepository());
  }
}
