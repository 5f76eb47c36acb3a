package com.galbevia.android.twilio;

import dagger.Module;
import dagger.Provides;

import timber.log.Timber;

/**
 * The Timber tree the Application plants.
 */
@Module
public class CommunityTreeModule {

    @ApplicationScope
    @Provides
    Timber.Tree providesTree() {
        return new Timber.DebugTree();
    }
}
