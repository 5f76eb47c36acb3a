// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook SDK; needs an app id and
// FacebookSdk initialisation): app-event analytics that records nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
