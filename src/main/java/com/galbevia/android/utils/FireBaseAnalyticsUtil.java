/*
 * Logs Firebase Analytics events and screen views. Every method fetches the default
 * FirebaseAnalytics from the application before use, so the field only holds the last instance
 * fetched.
 */
package com.galbevia.android.utils;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galbevia.android.IlluminexApplication;

public class FireBaseAnalyticsUtil {

    private FirebaseAnalytics mFirebaseAnalytics;

    public void setAction(String category, String item_id, String ITEM) {
        mFirebaseAnalytics = IlluminexApplication.getDefaultFirebaseAnalytics();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        // The third argument is the event name; the category and item id go in as item parameters.
        mFirebaseAnalytics.logEvent(ITEM, params);
    }

    public void setAction(String category, String itemType) {
        mFirebaseAnalytics = IlluminexApplication.getDefaultFirebaseAnalytics();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        mFirebaseAnalytics.logEvent(itemType, params);
    }

    public void setAction(String category, long itemId, String ITEM) {
        mFirebaseAnalytics = IlluminexApplication.getDefaultFirebaseAnalytics();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        // The numeric id is sent as a long under the VALUE parameter, not under ITEM_ID.
        params.putLong(FirebaseAnalytics.Param.VALUE, itemId);
        mFirebaseAnalytics.logEvent(ITEM, params);
    }

    public void setCurrentScreen(Activity activity, String item_id) {
        mFirebaseAnalytics = IlluminexApplication.getDefaultFirebaseAnalytics();
        // Passing null as the class override lets Firebase use the activity's own class name.
        mFirebaseAnalytics.setCurrentScreen(activity, item_id, null);
    }
}
