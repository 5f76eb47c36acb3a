/*
 * Binds DeepLinkManager with @ApplicationScope, so every class injected through the component
 * shares one manager.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.twilio.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class DeepLinkModule {

    @ApplicationScope
    @Provides
    DeepLinkManager getDeepLinkManager() {
        return new DeepLinkManager();
    }
}
