package com.galbevia.android.twilio;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Application to the graph. The constructor argument means the component builder must be
 * given this module.
 */
@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @ApplicationScope
    @Provides
    Application provideApplication() {
        return application;
    }
}
