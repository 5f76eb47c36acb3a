package com.galbevia.android.twilio.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.galbevia.android.twilio.auth.Authenticator;
import com.galbevia.android.twilio.ui.ScreenSelector;

import javax.inject.Inject;

/**
 * The video sample's settings screen, named only by the Dagger graph; the app's settings live in its
 * own screens.
 */
public class SettingsActivity extends AppCompatActivity {
    @Inject
    SharedPreferences sharedPreferences;

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Inject
        SharedPreferences sharedPreferences;

        @Inject
        ScreenSelector screenSelector;

        @Inject
        Authenticator authenticator;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        }
    }
}
