/*
 * Produces Repository objects by pulling a LocalRepository and a RemoteRepository from their
 * providers and passing both to RepositoryModule.getRepository. Holding providers instead of
 * instances defers creating the two repositories until get() is first called.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.repositories.LocalRepository;
import com.galbevia.android.repositories.RemoteRepository;
import com.galbevia.android.repositories.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRepositoryFactory implements Factory<Repository> {
  private final RepositoryModule module;

  /**
   * Both providers are queried on every get(); when they are the component's scoped providers they
   * return the same instances each time.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public RepositoryModule_GetRepositoryFactory(
      RepositoryModule module,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public Repository get() {
    // Java evaluates the arguments left to right, so the local repository is obtained before the
    // remote one.
    return getRepository(module, localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static RepositoryModule_GetRepositoryFactory create(
      RepositoryModule module,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    return new RepositoryModule_GetRepositoryFactory(module, localRepositoryProvider, remoteRepositoryProvider);
  }

  /**
   * A null Repository from the module raises NullPointerException.
   */
  public static Repository getRepository(
      RepositoryModule instance, LocalRepository localRepository, RemoteRepository remoteRepository) {
    return Preconditions.checkNotNullFromProvides(instance.getRepository(localRepository, remoteRepository));
  }
}
