/*
 * Fills the injectable fields of a SavedSearchesFragment from six providers. Five fields belong to
 * the base fragment and are set through VdbBaseFragment_MembersInjector's static helpers; the
 * sixth, savedSearchManager, is set by injectSavedSearchManager. The providers are stored at
 * construction, directly or through create, and are queried only when injectMembers runs.
 * injectMembers must therefore run on an instance before it reads any of these fields.
 */
package com.galbevia.android.fragments;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DetailPageApiManager;
import com.galbevia.android.controllers.SavedSearchManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SavedSearchesFragment_MembersInjector
    implements MembersInjector<SavedSearchesFragment> {
  /**
   * Providers are held rather than values, so nothing is fetched until injectMembers is called,
   * and each call fetches again.
   */
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<DetailPageApiManager> detailPageApiManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SavedSearchManager> savedSearchManagerProvider;

  public SavedSearchesFragment_MembersInjector(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SavedSearchManager> savedSearchManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.detailPageApiManagerProvider = detailPageApiManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.savedSearchManagerProvider = savedSearchManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor: it returns a new injector wrapping the
   * six providers as passed.
   */
  public static MembersInjector<SavedSearchesFragment> create(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SavedSearchManager> savedSearchManagerProvider) {
    return new SavedSearchesFragment_MembersInjector(
        deepLinkManagerProvider,
        detailPageApiManagerProvider,
        mCompositeDisposableProvider,
        searchPreferencesProvider,
        userPreferencesProvider,
        savedSearchManagerProvider);
  }

  /**
   * Base-class fields are set first and the subclass's savedSearchManager last. Each provider's
   * get() is called exactly once per injection.
   */
  @Override
  public void injectMembers(SavedSearchesFragment instance) {
    VdbBaseFragment_MembersInjector.injectDeepLinkManager(
        instance, deepLinkManagerProvider.get());
    VdbBaseFragment_MembersInjector.injectDetailPageApiManager(
        instance, detailPageApiManagerProvider.get());
    VdbBaseFragment_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    VdbBaseFragment_MembersInjector.injectSearchPreferences(
        instance, searchPreferencesProvider.get());
    VdbBaseFragment_MembersInjector.injectUserPreferences(
        instance, userPreferencesProvider.get());
    injectSavedSearchManager(instance, savedSearchManagerProvider.get());
  }

  /**
   * Public and static, so the field can be set without building an injector. It assigns the field
   * directly, which requires savedSearchManager to be visible from this package.
   */
  public static void injectSavedSearchManager(SavedSearchesFragment instance,
      SavedSearchManager savedSearchManager) {
    instance.savedSearchManager = savedSearchManager;
  }
}
