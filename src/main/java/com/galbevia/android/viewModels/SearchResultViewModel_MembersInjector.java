/*
 * Sets the repository field of a SearchResultViewModel. The factory method create keeps one
 * Provider, and every injectMembers call asks that provider for a Repository and writes it through
 * the static injectRepository.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultViewModel_MembersInjector implements MembersInjector<SearchResultViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SearchResultViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchResultViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new SearchResultViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SearchResultViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes straight into the package-private field, so this class and the view model must stay in
   * the same package for the assignment to compile.
   */
  public static void injectRepository(SearchResultViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
