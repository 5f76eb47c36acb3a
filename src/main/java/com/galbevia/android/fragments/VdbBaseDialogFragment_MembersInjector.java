/*
 * Fills the three @Inject fields of VdbBaseDialogFragment from providers. Each injectMembers call
 * asks every provider once, so whether fragments share instances depends on each provider's scope.
 * The static inject methods let a single field be set on its own.
 */
package com.galbevia.android.fragments;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VdbBaseDialogFragment_MembersInjector implements MembersInjector<VdbBaseDialogFragment> {
  /**
   * Providers are stored without being called; get runs only when a fragment is injected.
   */
  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public VdbBaseDialogFragment_MembersInjector(
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<VdbBaseDialogFragment> create(
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new VdbBaseDialogFragment_MembersInjector(searchPreferencesProvider, userPreferencesProvider, mCompositeDisposableProvider);
  }

  @Override
  public void injectMembers(VdbBaseDialogFragment instance) {
    // Fields are set in this order: search preferences, user preferences, then the disposable
    // container. Each value comes from a fresh get call.
    injectSearchPreferences(instance, searchPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }

  public static void injectSearchPreferences(VdbBaseDialogFragment instance,
      SearchPreferences searchPreferences) {
    // Direct field assignment works because the target fields are protected and this class is in
    // the same package. Any earlier value is overwritten.
    instance.searchPreferences = searchPreferences;
  }

  public static void injectUserPreferences(VdbBaseDialogFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectMCompositeDisposable(VdbBaseDialogFragment instance,
      CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }
}
