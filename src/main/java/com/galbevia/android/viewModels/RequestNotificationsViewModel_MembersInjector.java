/*
 * Supplies a RequestNotificationsViewModel with its Repository. create wraps the Provider; each
 * injectMembers call pulls one Repository from it and hands it to injectRepository, which sets the
 * field.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestNotificationsViewModel_MembersInjector implements MembersInjector<RequestNotificationsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public RequestNotificationsViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RequestNotificationsViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new RequestNotificationsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RequestNotificationsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Works because the field is package-private and this class shares its package; a second call
   * simply replaces the earlier Repository with the new one.
   */
  public static void injectRepository(RequestNotificationsViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
