/*
 * Supplies a single ScreenSelector per component under ApplicationScope; the class has no members.
 */
package com.galbevia.android.twilio.ui;

import com.galbevia.android.twilio.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CommunityScreenSelectorModule {

    @ApplicationScope
    @Provides
    ScreenSelector providesScreenSelector() {
        return new ScreenSelector();
    }
}
