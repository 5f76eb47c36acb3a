/*
 * Provides the application context and the preferences objects, one instance of each per
 * component, plus fresh CompositeDisposable and SavedSearchManager objects on every request.
 */
package com.galbevia.android.dagger.modules;

import android.app.Application;
import android.content.Context;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;
import com.galbevia.android.controllers.SavedSearchManager;
import com.galbevia.android.twilio.ApplicationScope;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class AppModule {
    private final Context context;

    /**
     * Stores the Application as a plain Context, so bindings get the application-wide context
     * rather than any activity's.
     */
    public AppModule(Application application) {
        context = application;
    }

    @ApplicationScope
    @Provides
    Context getContext() {
        return context;
    }

    @ApplicationScope
    @Provides
    SearchPreferences getSearchPreferences() {
        return new SearchPreferences();
    }

    @ApplicationScope
    @Provides
    UserPreferences getUserPreferences() {
        return new UserPreferences();
    }

    /**
     * Unscoped, so each holder gets its own container and disposing it leaves other holders'
     * subscriptions untouched.
     */
    @Provides
    CompositeDisposable getCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    SavedSearchManager getSavedSearchManager() {
        return new SavedSearchManager();
    }
}
