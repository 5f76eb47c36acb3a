/*
 * Sets the repository field of a JewelryTypeViewModel from a Dagger provider; injectMembers
 * fetches the value and the static method writes it.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JewelryTypeViewModel_MembersInjector implements MembersInjector<JewelryTypeViewModel> {
  private final Provider<Repository> repositoryProvider;

  public JewelryTypeViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<JewelryTypeViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new JewelryTypeViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(JewelryTypeViewModel instance) {
    // The repository is fetched at each injection, so whether view models share one depends on how
    // its binding is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(JewelryTypeViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
