/*
 * Dagger members injector for EditStockItemDialog. It keeps one provider per injected field; on
 * injectMembers it takes a value from each and writes it into the dialog. Fields declared on the
 * base dialog fragment are filled first through VdbBaseDialogFragment_MembersInjector, then the
 * dialog's own searchPreferences field.
 */
package com.galbevia.android.controllers;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.fragments.VdbBaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditStockItemDialog_MembersInjector implements MembersInjector<EditStockItemDialog> {
  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * A second SearchPreferences provider, for the field the dialog declares itself rather than the
   * one inherited from the base fragment.
   */
  private final Provider<SearchPreferences> searchPreferencesProvider2;

  public EditStockItemDialog_MembersInjector(Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider2) {
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    this.searchPreferencesProvider2 = searchPreferencesProvider2;
  }

  public static MembersInjector<EditStockItemDialog> create(
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider2) {
    return new EditStockItemDialog_MembersInjector(searchPreferencesProvider, userPreferencesProvider, mCompositeDisposableProvider, searchPreferencesProvider2);
  }

  @Override
  public void injectMembers(EditStockItemDialog instance) {
    // Each get() runs at injection time, so the provider decides whether the same instance or a
    // new one is supplied.
    VdbBaseDialogFragment_MembersInjector.injectSearchPreferences(instance, searchPreferencesProvider.get());
    VdbBaseDialogFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    VdbBaseDialogFragment_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    injectSearchPreferences(instance, searchPreferencesProvider2.get());
  }

  /**
   * Writes the field directly, so searchPreferences cannot be private in EditStockItemDialog.
   */
  public static void injectSearchPreferences(EditStockItemDialog instance,
      SearchPreferences searchPreferences) {
    instance.searchPreferences = searchPreferences;
  }
}
