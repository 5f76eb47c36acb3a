/*
 * Provides a VideoCallHistoryViewModel with its Repository. create stores the given Provider, and
 * each injectMembers call obtains one Repository from it and hands it to injectRepository for
 * assignment.
 */
package com.galbevia.android.viewModels;

import com.galbevia.android.repositories.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallHistoryViewModel_MembersInjector implements MembersInjector<VideoCallHistoryViewModel> {
  private final Provider<Repository> repositoryProvider;

  public VideoCallHistoryViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoCallHistoryViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new VideoCallHistoryViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VideoCallHistoryViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the package-private field directly with no null check; calling it again replaces the
   * earlier Repository.
   */
  public static void injectRepository(VideoCallHistoryViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
