// Stand-in for com.onesignal.OneSignal (OneSignal push SDK; needs an app id and a push service): no push
// service is reached, so nothing is registered or sent and no handler is ever called.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class OneSignal {

    public enum LOG_LEVEL {
        VERBOSE
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);

        void onFailure(ExternalIdError error);
    }

    public static class ExternalIdError {
    }

    public static void initWithContext(Context context) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
    }

    public static void setExternalUserId(String id, OSExternalUserIdUpdateCompletionHandler handler) {
    }

    public static void removeExternalUserId(OSExternalUserIdUpdateCompletionHandler handler) {
    }

    public static void setEmail(String address) {
    }

    public static void onesignalLog(LOG_LEVEL level, String message) {
        Log.v("OneSignal", message);
    }
}
