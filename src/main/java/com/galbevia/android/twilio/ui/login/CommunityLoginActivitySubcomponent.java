/*
 * Declares the subcomponent that injects a CommunityLoginActivity; its nested Factory creates it
 * from the activity instance.
 */
package com.galbevia.android.twilio.ui.login;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommunityLoginActivitySubcomponent extends AndroidInjector<CommunityLoginActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CommunityLoginActivity> {
  }
}
