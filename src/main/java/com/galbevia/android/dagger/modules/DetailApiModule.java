/*
 * Binds DetailPageApiManager with @ApplicationScope, so one manager is shared across everything
 * the component injects.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.controllers.DetailPageApiManager;
import com.galbevia.android.twilio.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class DetailApiModule {

    @ApplicationScope
    @Provides
    DetailPageApiManager getDetailApiManager() {
        return new DetailPageApiManager();
    }

}
