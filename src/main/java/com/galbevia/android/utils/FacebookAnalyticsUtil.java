/*
 * Sends Facebook app events for content views, add-to-cart, add-to-wishlist and searches. Each
 * method first checks isSdkInitialized and does nothing when no app id is configured. Otherwise it
 * fills a Bundle with standard event parameters and logs it through the application's shared
 * AppEventsLogger.
 */
package com.galbevia.android.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsConstants;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;

public class FacebookAnalyticsUtil {

    /**
     * Treats the SDK as ready only when the facebook_app_id string resource is non-empty; the SDK
     * itself is not queried.
     */
    public static boolean isSdkInitialized() {
        return !TextUtils.isEmpty(IlluminexApplication.getContext().getString(R.string.facebook_app_id));
    }

    /**
     * Takes contentType first, while the cart and wishlist methods take contentData first, so
     * check the argument order for each method.
     */
    public void logViewContentEvent(String contentType, String contentData, String contentId,
                                    String currency, double valueToSum) {
        if (!isSdkInitialized()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        // A null currency is stored as an empty string; the other strings are stored exactly as
        // given, null included.
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency == null ? "" : currency);

        // valueToSum goes in as the event's numeric value, separate from the parameter bundle.
        IlluminexApplication.getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                valueToSum,
                params);
    }

    public void logAddToCartEvent(String contentData, String contentId,
                                  String contentType, String currency, double valueToSum) {
        if (!isSdkInitialized()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency == null ? "" : currency);

        IlluminexApplication.getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                valueToSum,
                params);
    }

    public void logAddToWishlistEvent(String contentData, String contentId,
                                      String contentType, String currency, double valueToSum) {
        if (!isSdkInitialized()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency == null ? "" : currency);

        IlluminexApplication.getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,
                valueToSum,
                params);
    }

    /**
     * Search events carry no value to sum, so the logEvent overload without a value is used.
     */
    public void logSearchEvent(String contentType, String contentData, String contentId,
                               String searchString, boolean success) {
        if (!isSdkInitialized()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
        // The success flag is sent as the integer 1 or 0.
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);

        IlluminexApplication.getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_SEARCHED,
                params);
    }
}
