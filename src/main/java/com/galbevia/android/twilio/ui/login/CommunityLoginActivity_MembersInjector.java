/*
 * Fills the @Inject authenticator field of a CommunityLoginActivity. injectMembers takes one
 * Authenticator from the provider and passes it to the static injectAuthenticator. The provider
 * decides whether that instance is shared or new.
 */
package com.galbevia.android.twilio.ui.login;

import com.galbevia.android.twilio.auth.Authenticator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityLoginActivity_MembersInjector implements MembersInjector<CommunityLoginActivity> {
  private final Provider<Authenticator> authenticatorProvider;

  public CommunityLoginActivity_MembersInjector(Provider<Authenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<CommunityLoginActivity> create(Provider<Authenticator> authenticatorProvider) {
    return new CommunityLoginActivity_MembersInjector(authenticatorProvider);
  }

  @Override
  public void injectMembers(CommunityLoginActivity instance) {
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectAuthenticator(CommunityLoginActivity instance,
      Authenticator authenticator) {
    // A direct field write, which is why the field must stay visible within its package rather
    // than be private.
    instance.authenticator = authenticator;
  }
}
