/*
 * Sets the repository field of an AuctionFiltersViewModel from a Dagger provider; injectMembers
 * fetches the value and the static method writes it.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionFiltersViewModel_MembersInjector implements MembersInjector<AuctionFiltersViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AuctionFiltersViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AuctionFiltersViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new AuctionFiltersViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AuctionFiltersViewModel instance) {
    // The repository is fetched at each injection, so whether view models share one depends on how
    // its binding is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AuctionFiltersViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
