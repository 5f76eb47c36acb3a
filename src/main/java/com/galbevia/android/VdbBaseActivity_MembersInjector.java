/*
 * Fills the injected fields of a VdbBaseActivity from Dagger providers. The constructor, or
 * create, stores one Provider per field. injectMembers then calls get() on each provider in a
 * fixed order and assigns the result through the matching static setter.
 */
package com.galbevia.android;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DetailPageApiManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds Providers rather than instances, so each injectMembers call fetches values anew; whether
 * those values are shared between activities is decided by the providers.
 */
public final class VdbBaseActivity_MembersInjector implements MembersInjector<VdbBaseActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<DetailPageApiManager> detailPageApiManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public VdbBaseActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.detailPageApiManagerProvider = detailPageApiManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * Static factory that forwards the five providers to the constructor in the same order.
   */
  public static MembersInjector<VdbBaseActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new VdbBaseActivity_MembersInjector(userPreferencesProvider, searchPreferencesProvider, deepLinkManagerProvider, detailPageApiManagerProvider, mCompositeDisposableProvider);
  }

  /**
   * Injection order is user preferences, search preferences, deep-link manager, detail page API
   * manager, then the CompositeDisposable, and each provider is asked once per call.
   */
  @Override
  public void injectMembers(VdbBaseActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSearchPreferences(instance, searchPreferencesProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectDetailPageApiManager(instance, detailPageApiManagerProvider.get());
    injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }

  /**
   * The static setters write straight to the activity's fields, so one field can be set without
   * needing the other providers.
   */
  public static void injectUserPreferences(VdbBaseActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectSearchPreferences(VdbBaseActivity instance,
      SearchPreferences searchPreferences) {
    instance.searchPreferences = searchPreferences;
  }

  public static void injectDeepLinkManager(VdbBaseActivity instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectDetailPageApiManager(VdbBaseActivity instance,
      DetailPageApiManager detailPageApiManager) {
    instance.detailPageApiManager = detailPageApiManager;
  }

  public static void injectMCompositeDisposable(VdbBaseActivity instance,
      CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }
}
