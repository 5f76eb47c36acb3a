/*
 * Fills the injected fields of a MyBidsActivity from seven providers. injectMembers first sets
 * five values through VdbBaseActivity_MembersInjector. It then sets the activity's own
 * searchPreferences and mCompositeDisposable fields, which are distinct from the base values of
 * the same types, so each pair is filled from its own provider. The constructor and create only
 * store the providers in the order given.
 */
package com.galbevia.android;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.DetailPageApiManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyBidsActivity_MembersInjector implements MembersInjector<MyBidsActivity> {
  /**
   * Providers are kept rather than values; get() is called on each only when injectMembers runs,
   * once per field.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<DetailPageApiManager> detailPageApiManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * A second provider of the same type, used for the field MyBidsActivity declares itself rather
   * than the one set through the base injector.
   */
  private final Provider<SearchPreferences> searchPreferencesProvider2;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider2;

  public MyBidsActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider2,
      Provider<CompositeDisposable> mCompositeDisposableProvider2) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.detailPageApiManagerProvider = detailPageApiManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    this.searchPreferencesProvider2 = searchPreferencesProvider2;
    this.mCompositeDisposableProvider2 = mCompositeDisposableProvider2;
  }

  /**
   * Its argument order must match the constructor, since two pairs share a type and a swap would
   * still compile.
   */
  public static MembersInjector<MyBidsActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DetailPageApiManager> detailPageApiManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<SearchPreferences> searchPreferencesProvider2,
      Provider<CompositeDisposable> mCompositeDisposableProvider2) {
    return new MyBidsActivity_MembersInjector(userPreferencesProvider, searchPreferencesProvider, deepLinkManagerProvider, detailPageApiManagerProvider, mCompositeDisposableProvider, searchPreferencesProvider2, mCompositeDisposableProvider2);
  }

  @Override
  public void injectMembers(MyBidsActivity instance) {
    VdbBaseActivity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    VdbBaseActivity_MembersInjector.injectSearchPreferences(instance, searchPreferencesProvider.get());
    VdbBaseActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    VdbBaseActivity_MembersInjector.injectDetailPageApiManager(instance, detailPageApiManagerProvider.get());
    VdbBaseActivity_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    // These two write the fields declared on MyBidsActivity, which its own code reads, separately
    // from the values set through VdbBaseActivity_MembersInjector above.
    injectSearchPreferences(instance, searchPreferencesProvider2.get());
    injectMCompositeDisposable(instance, mCompositeDisposableProvider2.get());
  }

  /**
   * Static, so it can be called with a single value; it writes the field directly, which requires
   * that field not to be private.
   */
  public static void injectSearchPreferences(MyBidsActivity instance,
      SearchPreferences searchPreferences) {
    instance.searchPreferences = searchPreferences;
  }

  public static void injectMCompositeDisposable(MyBidsActivity instance,
      CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }
}
