/*
 * Injects the repository into a ProductDetailViewModel. create returns an injector bound to one
 * Provider, and injectMembers takes a fresh get() from that provider on each call and writes it
 * through injectRepository.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailViewModel_MembersInjector implements MembersInjector<ProductDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ProductDetailViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProductDetailViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new ProductDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns directly to the package-private field, replacing any Repository set before, including
   * the one the constructor injected.
   */
  public static void injectRepository(ProductDetailViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
