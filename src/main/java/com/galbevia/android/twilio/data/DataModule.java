package com.galbevia.android.twilio.data;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.galbevia.android.twilio.ApplicationScope;

import dagger.Module;
import dagger.Provides;

/**
 * The video screens' SharedPreferences: the app's default preferences file. (Not the Room DataModule in
 * com.sylelia.android.data.)
 */
@Module
public class DataModule {

    @ApplicationScope
    @Provides
    SharedPreferences provideSharedPreferences$app_vdbRelease(Application app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }
}
