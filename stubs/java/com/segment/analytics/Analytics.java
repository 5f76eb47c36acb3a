// Stand-in for com.segment.analytics.Analytics (Segment SDK; needs a write key and uploads events):
// analytics that records nothing.
package com.segment.analytics;

import android.content.Context;

public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics with(Context context) {
        return INSTANCE;
    }

    public void identify(String userId, Traits traits, Options options) {
    }

    public void track(String event, Properties properties) {
    }

    public void reset() {
    }
}
