/*
 * Links and unlinks the current user's id with OneSignal and sets the user's email there. Callers
 * get one shared instance from getInstance. The external-id methods hand the request to the
 * OneSignal SDK and only log the outcome in their completion handlers, so nothing comes back to
 * the caller and a failure does not throw.
 */
package com.galbevia.android;

import com.onesignal.OneSignal;
import com.sylelia.android.data.User;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignalUtils {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static OneSignalUtils INSTANCE;

    public static OneSignalUtils getInstance() {
        if(INSTANCE==null) {
            INSTANCE = new OneSignalUtils();
        }
        return INSTANCE;
    }

    /**
     * The numeric id is sent as its decimal string, so 42 becomes "42".
     */
    public void setExternalUserId(int userId) {
        OneSignal.setExternalUserId(String.valueOf(userId), new OneSignal.OSExternalUserIdUpdateCompletionHandler() {

            @Override
            public void onSuccess(JSONObject results) {
                // Push, email and sms are checked in separate try blocks so a malformed entry for
                // one channel does not stop the others being logged; a channel absent from results
                // is skipped silently.
                try {
                    // Example: results whose push object holds success true logs "Set external
                    // user id for push status: true"; a push object without "success" logs nothing
                    // for push.
                    if (results.has("push") && results.getJSONObject("push").has("success")) {
                        boolean isPushSuccess = results.getJSONObject("push").getBoolean("success");
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for push status: " + isPushSuccess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    if (results.has("email") && results.getJSONObject("email").has("success")) {
                        boolean isEmailSuccess = results.getJSONObject("email").getBoolean("success");
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE,"Set external user id for email status: " + isEmailSuccess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    if (results.has("sms") && results.getJSONObject("sms").has("success")) {
                        boolean isSmsSuccess = results.getJSONObject("sms").getBoolean("success");
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE,"Set external user id for sms status: " + isSmsSuccess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OneSignal.ExternalIdError error) {
                // A failure is only logged at verbose level; the caller is not told.
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with error: " + error.toString());
            }
        });
    }

    public void removeExternalId() {
        OneSignal.removeExternalUserId(new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
            @Override
            public void onSuccess(JSONObject results) {
                // Logs the whole results object first, then the push and email status, each
                // checked the same way as in setExternalUserId.
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Remove external user id done with results: " + results.toString());
                try {
                    if (results.has("push") && results.getJSONObject("push").has("success")) {
                        boolean isPushSuccess = results.getJSONObject("push").getBoolean("success");
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE,"Remove external user id for push status: " + isPushSuccess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    if (results.has("email") && results.getJSONObject("email").has("success")) {
                        boolean isEmailSuccess = results.getJSONObject("email").getBoolean("success");
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE,"Remove external user id for email status: " + isEmailSuccess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(OneSignal.ExternalIdError error) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Remove external user id done with error: " + error.toString());
            }
        });
    }

    /**
     * Passes the user's mail straight to OneSignal, so user must not be null.
     */
    public void setEmail(User user) {
        OneSignal.setEmail(user.getMail());
    }
}
