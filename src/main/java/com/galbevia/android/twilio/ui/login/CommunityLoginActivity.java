package com.galbevia.android.twilio.ui.login;

import androidx.appcompat.app.AppCompatActivity;

import com.galbevia.android.twilio.auth.Authenticator;

import javax.inject.Inject;

/**
 * The video sample's sign-in screen, named only by the Dagger graph; the app signs in through its own
 * LoginActivity.
 */
public class CommunityLoginActivity extends AppCompatActivity {
    @Inject
    Authenticator authenticator;
}
