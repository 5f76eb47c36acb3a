/*
 * Gives a UnifiedFavoritesViewModel its Repository. create stores one Provider, and injectMembers
 * requests a Repository from it each time it runs and passes the result to injectRepository to
 * assign.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnifiedFavoritesViewModel_MembersInjector implements MembersInjector<UnifiedFavoritesViewModel> {
  private final Provider<Repository> repositoryProvider;

  public UnifiedFavoritesViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UnifiedFavoritesViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new UnifiedFavoritesViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UnifiedFavoritesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * A plain field assignment with no null check, reachable because the field is package-private
   * and both classes share a package.
   */
  public static void injectRepository(UnifiedFavoritesViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
