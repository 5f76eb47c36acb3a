/*
 * Supplies a OneSignalNotificationOpenedHandler with its CompositeDisposable by calling get() on
 * the stored provider each time injectMembers runs and writing the field directly.
 */
package com.galbevia.android;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OneSignalNotificationOpenedHandler_MembersInjector implements MembersInjector<OneSignalNotificationOpenedHandler> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public OneSignalNotificationOpenedHandler_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<OneSignalNotificationOpenedHandler> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new OneSignalNotificationOpenedHandler_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * Each call takes a new get() from the provider; whether that returns a new instance depends on
   * how the provider is bound.
   */
  @Override
  public void injectMembers(OneSignalNotificationOpenedHandler instance) {
    injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }

  /**
   * Writes the package-visible field directly, so that field cannot become private.
   */
  public static void injectMCompositeDisposable(OneSignalNotificationOpenedHandler instance,
      CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }
}
