package com.galbevia.android;

import android.app.Application;

import com.galbevia.android.dagger.components.AppComponent;
import com.galbevia.android.dagger.components.DaggerAppComponent;
import com.galbevia.android.dagger.modules.AppModule;
import com.galbevia.android.twilio.ApplicationModule;

/**
 * Owns the app's Dagger graph. The manifest's application is IlluminexApplication, a subclass, so
 * casts to either name reach the same object.
 */
public class VDBApplication extends Application {

    private AppComponent appComponent;

    /**
     * The graph is built here, before subclasses inject themselves from it. The other modules of
     * the builder take their no-argument defaults.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
