package com.galbevia.android.twilio.ui.splash;

import androidx.appcompat.app.AppCompatActivity;

import com.galbevia.android.twilio.auth.Authenticator;
import com.galbevia.android.twilio.ui.ScreenSelector;

import javax.inject.Inject;

/**
 * The video sample's splash screen, named only by the Dagger graph; the app starts at its own
 * SplashActivity.
 */
public class SplashActivity extends AppCompatActivity {
    @Inject
    Authenticator authenticator;

    @Inject
    ScreenSelector screenSelector;
}
