/*
 * Places a Repository in a SearchLabViewModel. create builds an injector around the Provider, and
 * injectMembers gets one Repository from it on each call before injectRepository writes it into
 * the instance.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLabViewModel_MembersInjector implements MembersInjector<SearchLabViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SearchLabViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchLabViewModel> create(Provider<Repository> repositoryProvider) {
    return new SearchLabViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SearchLabViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so it can also set a Repository that a caller chooses, with no provider involved.
   */
  public static void injectRepository(SearchLabViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
