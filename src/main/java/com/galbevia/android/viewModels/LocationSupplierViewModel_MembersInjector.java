/*
 * Writes a Repository into a LocationSupplierViewModel. create wraps the given Provider in a new
 * injector, and injectMembers fetches one Repository from it per call and delegates the assignment
 * to injectRepository.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSupplierViewModel_MembersInjector implements MembersInjector<LocationSupplierViewModel> {
  private final Provider<Repository> repositoryProvider;

  public LocationSupplierViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationSupplierViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new LocationSupplierViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LocationSupplierViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Overwrites the package-private field with no null check, so passing null leaves the view model
   * without a repository.
   */
  public static void injectRepository(LocationSupplierViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
