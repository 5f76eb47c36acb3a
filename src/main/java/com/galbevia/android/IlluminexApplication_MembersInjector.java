/*
 * Fills IlluminexApplication's Timber tree, user and search preferences and Android injector
 * fields. create wraps four providers in an instance, and injectMembers takes one value from each
 * provider and passes it to a matching static setter. Each setter writes the field directly, which
 * works because the fields have no access modifier and this class shares their package.
 * IlluminexApplication plants its tree right after getAppComponent().inject(this), so the tree
 * field has to be filled by the time that call returns.
 */
package com.galbevia.android;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Assigns the four injected fields of IlluminexApplication from their providers.
 */
public final class IlluminexApplication_MembersInjector implements MembersInjector<IlluminexApplication> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether the
   * same object comes back each time depends on the provider.
   */
  private final Provider<Timber.Tree> treeProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public IlluminexApplication_MembersInjector(Provider<Timber.Tree> treeProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.treeProvider = treeProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<IlluminexApplication> create(Provider<Timber.Tree> treeProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new IlluminexApplication_MembersInjector(treeProvider, userPreferencesProvider, searchPreferencesProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(IlluminexApplication instance) {
    // Each provider's get() is called exactly once per injection, in the order the fields are
    // declared.
    injectTree(instance, treeProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSearchPreferences(instance, searchPreferencesProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * The static setters let a caller fill a single field without building the whole injector; they
   * assign whatever they are given, including null.
   */
  public static void injectTree(IlluminexApplication instance, Timber.Tree tree) {
    instance.tree = tree;
  }

  public static void injectUserPreferences(IlluminexApplication instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectSearchPreferences(IlluminexApplication instance,
      SearchPreferences searchPreferences) {
    instance.searchPreferences = searchPreferences;
  }

  public static void injectDispatchingAndroidInjector(IlluminexApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
