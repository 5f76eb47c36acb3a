/*
 * Sets the authenticator and screen selector fields of a SplashActivity from Dagger providers. The
 * graph builds this injector with create. injectMembers then fetches the authenticator first and
 * the screen selector second, and hands each to a static method that writes the activity's field.
 */
package com.galbevia.android.twilio.ui.splash;

import com.galbevia.android.twilio.auth.Authenticator;
import com.galbevia.android.twilio.ui.ScreenSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ScreenSelector> screenSelectorProvider;

  public SplashActivity_MembersInjector(Provider<Authenticator> authenticatorProvider,
      Provider<ScreenSelector> screenSelectorProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.screenSelectorProvider = screenSelectorProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Authenticator> authenticatorProvider,
      Provider<ScreenSelector> screenSelectorProvider) {
    return new SplashActivity_MembersInjector(authenticatorProvider, screenSelectorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Nothing is fetched until an activity is injected; if the authenticator's provider throws,
    // the screen selector is never set.
    injectAuthenticator(instance, authenticatorProvider.get());
    injectScreenSelector(instance, screenSelectorProvider.get());
  }

  public static void injectAuthenticator(SplashActivity instance, Authenticator authenticator) {
    // Direct write, so the field must stay non-private and in this package.
    instance.authenticator = authenticator;
  }

  public static void injectScreenSelector(SplashActivity instance, ScreenSelector screenSelector) {
    instance.screenSelector = screenSelector;
  }
}
