package com.galbevia.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.sylelia.android.data.VdbColors;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import timber.log.Timber;

/**
 * The application: sets the values the data layer reads, builds and injects the Dagger graph,
 * plants the log tree, registers the push-open handler and creates the analytics loggers.
 */
public class IlluminexApplication extends VDBApplication implements HasAndroidInjector {

    private static IlluminexApplication instance;

    private static FirebaseAnalytics defaultFirebaseAnalytics;

    private static AppEventsLogger appEventsLogger;

    // Colors of the screen currently showing a request dialog; null when none is open.
    public static VdbColors vdbColors;

    // Request id of the open message screen, "RECEIVE_ALL_NOTIFICATIONS" or "0" when none is open.
    public static String sCurrentOpenMessageScreenId = "0";

    public static String sCurrentOpenAuctionItemId;

    // A push deep link opened while the splash screen shows; the splash starts it and clears it.
    public static Intent oneSignalDeeplinkIntent;

    @Inject
    Timber.Tree tree;

    @Inject
    UserPreferences userPreferences;

    @Inject
    SearchPreferences searchPreferences;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        instance = this;
        // The identifier strings in res are compared with APPLICATION_ID to tell the app variants apart.
        DataModule.APPLICATION_ID = getPackageName();
        DataModule.SYSTEM_EMAIL = BuildConfig.SYSTEM_EMAIL;
        DataModule.SUPPORT_EMAIL = BuildConfig.SUPPORT_EMAIL;
        DataModule.init(this);
        super.onCreate();
        getAppComponent().inject(this);
        Timber.plant(tree);

        OneSignal.initWithContext(this);
        OneSignal.setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler(this));

        defaultFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static FirebaseAnalytics getDefaultFirebaseAnalytics() {
        return defaultFirebaseAnalytics;
    }

    public static AppEventsLogger getAppEventsLogger() {
        return appEventsLogger;
    }

    /**
     * Null when the package manager does not know this package.
     */
    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
