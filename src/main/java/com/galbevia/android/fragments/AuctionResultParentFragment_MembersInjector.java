/*
 * Fills the dependency fields of an AuctionResultParentFragment from six providers. Five fields
 * that belong to the base fragment are set through VdbBaseFragment_MembersInjector, and
 * savedSearchManager is set directly. Each provider's get() is called once per injectMembers call,
 * so whether the instances are shared depends on the providers.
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

public final class AuctionResultParentFragment_MembersInjector implements MembersInjector<AuctionResultParentFragment> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<DetailPageApiManager> detailPageApiManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SavedSearchManager> savedSearchManagerProvider;

  /**
   * Stores the providers as given; the constructor does no checks and makes no get() calls.
   */
  public AuctionResultParentFragment_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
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
   * Static factory taking the providers in the same order as the constructor; each create call
   * returns a new injector.
   */
  public static MembersInjector<AuctionResultParentFragment> create(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SavedSearchManager> savedSearchManagerProvider) {
    return new AuctionResultParentFragment_MembersInjector(deepLinkManagerProvider, detailPageApiManagerProvider, mCompositeDisposableProvider, searchPreferencesProvider, userPreferencesProvider, savedSearchManagerProvider);
  }

  /**
   * Base-class fields are set first, then the subclass field; each get() call here can hand back a
   * fresh or a shared instance, depending on its provider.
   */
  @Override
  public void injectMembers(AuctionResultParentFragment instance) {
    VdbBaseFragment_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    VdbBaseFragment_MembersInjector.injectDetailPageApiManager(instance, detailPageApiManagerProvider.get());
    VdbBaseFragment_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    VdbBaseFragment_MembersInjector.injectSearchPreferences(instance, searchPreferencesProvider.get());
    VdbBaseFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    injectSavedSearchManager(instance, savedSearchManagerProvider.get());
  }

  /**
   * Writes the field directly, which requires savedSearchManager on the fragment to stay
   * non-private.
   */
  public static void injectSavedSearchManager(AuctionResultParentFragment instance,
      SavedSearchManager savedSearchManager) {
    instance.savedSearchManager = savedSearchManager;
  }
}
