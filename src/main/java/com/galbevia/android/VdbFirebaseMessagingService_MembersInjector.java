/*
 * Fills the two injected fields of VdbFirebaseMessagingService. injectMembers takes one value from
 * each provider and assigns it directly to the instance's package-visible fields through the
 * static inject methods, which is why this class lives in the same package. create only wraps the
 * constructor, and the static methods also let a single field be set on its own.
 */
package com.galbevia.android;

import com.sylelia.android.data.SearchPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VdbFirebaseMessagingService_MembersInjector implements MembersInjector<VdbFirebaseMessagingService> {
  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public VdbFirebaseMessagingService_MembersInjector(
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<VdbFirebaseMessagingService> create(
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new VdbFirebaseMessagingService_MembersInjector(searchPreferencesProvider, mCompositeDisposableProvider);
  }

  @Override
  public void injectMembers(VdbFirebaseMessagingService instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    injectSearchPreferences(instance, searchPreferencesProvider.get());
    injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }

  public static void injectSearchPreferences(VdbFirebaseMessagingService instance,
      SearchPreferences searchPreferences) {
    instance.searchPreferences = searchPreferences;
  }

  public static void injectMCompositeDisposable(VdbFirebaseMessagingService instance,
      CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }
}
