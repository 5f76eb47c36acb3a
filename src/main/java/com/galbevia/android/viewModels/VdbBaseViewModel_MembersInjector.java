/*
 * Sets the repository field on a VdbBaseViewModel. create wraps a Provider, injectMembers fetches
 * one Repository from it per call, and injectRepository writes that value into the instance.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VdbBaseViewModel_MembersInjector implements MembersInjector<VdbBaseViewModel> {
  private final Provider<Repository> repositoryProvider;

  public VdbBaseViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VdbBaseViewModel> create(Provider<Repository> repositoryProvider) {
    return new VdbBaseViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VdbBaseViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Replaces whatever Repository the instance held, including one set by its own constructor.
   */
  public static void injectRepository(VdbBaseViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
