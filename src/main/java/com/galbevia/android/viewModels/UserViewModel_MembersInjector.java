/*
 * Injects a Repository into a UserViewModel. create returns an injector that holds the Provider,
 * and injectMembers calls get() once per call and writes the value through injectRepository.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserViewModel_MembersInjector implements MembersInjector<UserViewModel> {
  private final Provider<Repository> repositoryProvider;

  public UserViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserViewModel> create(Provider<Repository> repositoryProvider) {
    return new UserViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so tests or other code can set a chosen Repository directly without a provider.
   */
  public static void injectRepository(UserViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
