/*
 * Fills the package-private repository field of a BulkViewModel: create wraps a Provider, and
 * injectMembers asks it for one Repository per call and passes it to the static injectRepository,
 * which assigns the field directly.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkViewModel_MembersInjector implements MembersInjector<BulkViewModel> {
  private final Provider<Repository> repositoryProvider;

  public BulkViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BulkViewModel> create(Provider<Repository> repositoryProvider) {
    return new BulkViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BulkViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Can be called on its own to set a chosen Repository without going through the provider.
   */
  public static void injectRepository(BulkViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
