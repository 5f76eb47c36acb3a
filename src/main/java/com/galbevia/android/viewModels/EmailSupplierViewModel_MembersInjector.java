/*
 * Sets the repository field on an EmailSupplierViewModel. The static create builds an injector
 * around a Provider, and each injectMembers call takes one Repository from that provider and
 * assigns it through injectRepository.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSupplierViewModel_MembersInjector implements MembersInjector<EmailSupplierViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EmailSupplierViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EmailSupplierViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new EmailSupplierViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EmailSupplierViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * A direct field write, so it works only because the field is package-private and this class
   * shares the package; it overwrites any Repository already there.
   */
  public static void injectRepository(EmailSupplierViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
