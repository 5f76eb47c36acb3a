/*
 * Fills the five @Inject fields of VdbBaseFragment from providers: deep link manager, detail page
 * API manager, disposable container, search preferences and user preferences. Each injectMembers
 * call asks every provider once, so whether fragments share instances depends on each provider's
 * scope. The static inject methods let a single field be set on its own.
 */
package com.galbevia.android.fragments;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DetailPageApiManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VdbBaseFragment_MembersInjector implements MembersInjector<VdbBaseFragment> {
  /**
   * The five providers are held without being called; get runs only inside injectMembers.
   */
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<DetailPageApiManager> detailPageApiManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * The constructor's parameter order matches create and must stay in step with it when fields are
   * added.
   */
  public VdbBaseFragment_MembersInjector(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.detailPageApiManagerProvider = detailPageApiManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same order.
   */
  public static MembersInjector<VdbBaseFragment> create(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new VdbBaseFragment_MembersInjector(deepLinkManagerProvider, detailPageApiManagerProvider, mCompositeDisposableProvider, searchPreferencesProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(VdbBaseFragment instance) {
    // Fields are set in this order: deep link manager, detail page API manager, disposable
    // container, search preferences, then user preferences. Each value comes from one get call per
    // fragment.
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectDetailPageApiManager(instance, detailPageApiManagerProvider.get());
    injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    injectSearchPreferences(instance, searchPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Each static injector assigns the field directly, overwriting any earlier value. This relies on
   * the field being visible from this package.
   */
  public static void injectDeepLinkManager(VdbBaseFragment instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectDetailPageApiManager(VdbBaseFragment instance,
      DetailPageApiManager detailPageApiManager) {
    instance.detailPageApiManager = detailPageApiManager;
  }

  /**
   * Assigning a new container here replaces the reference the fragment holds.
   */
  public static void injectMCompositeDisposable(VdbBaseFragment instance,
      CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }

  public static void injectSearchPreferences(VdbBaseFragment instance,
      SearchPreferences searchPreferences) {
    instance.searchPreferences = searchPreferences;
  }

  public static void injectUserPreferences(VdbBaseFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
