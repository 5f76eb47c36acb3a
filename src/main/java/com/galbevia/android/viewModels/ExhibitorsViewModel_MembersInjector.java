/*
 * Assigns a Repository to an ExhibitorsViewModel. create stores the Provider, and injectMembers
 * reads one value from it on every call and hands it to injectRepository, which writes the
 * instance's package-private field.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExhibitorsViewModel_MembersInjector implements MembersInjector<ExhibitorsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ExhibitorsViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ExhibitorsViewModel> create(Provider<Repository> repositoryProvider) {
    return new ExhibitorsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ExhibitorsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so a caller can also pass a Repository of its own choosing and skip the provider
   * entirely.
   */
  public static void injectRepository(ExhibitorsViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
