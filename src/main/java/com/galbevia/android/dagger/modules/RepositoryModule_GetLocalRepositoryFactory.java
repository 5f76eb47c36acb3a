/*
 * Exposes RepositoryModule.getLocalRepository as a Dagger Factory.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.repositories.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_GetLocalRepositoryFactory implements Factory<LocalRepository> {
  private final RepositoryModule module;

  public RepositoryModule_GetLocalRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return getLocalRepository(module);
  }

  public static RepositoryModule_GetLocalRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_GetLocalRepositoryFactory(module);
  }

  /**
   * Constructs a new LocalRepository per call; only the scoped wrapper around this factory keeps
   * it to one per component. A null return is rejected with NullPointerException.
   */
  public static LocalRepository getLocalRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLocalRepository());
  }
}
