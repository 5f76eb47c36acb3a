// Stand-in for com.onesignal.OSNotification (OneSignal push SDK): a received push notification and
// its additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
