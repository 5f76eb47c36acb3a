// Stand-in for com.facebook.appevents.AppEventsConstants (Facebook SDK): the event and parameter
// names the app logs.
package com.facebook.appevents;

public class AppEventsConstants {
    /**
     * These values differ from the SDK's, which begin with fb_ or fb_mobile_.
     */
    public static final String EVENT_NAME_VIEWED_CONTENT = "viewed_content";
    public static final String EVENT_NAME_ADDED_TO_CART = "added_to_cart";
    public static final String EVENT_NAME_ADDED_TO_WISHLIST = "added_to_wishlist";
    public static final String EVENT_NAME_SEARCHED = "searched";
    public static final String EVENT_PARAM_CONTENT_TYPE = "content_type";
    public static final String EVENT_PARAM_CONTENT = "content";
    public static final String EVENT_PARAM_CONTENT_ID = "content_id";
    public static final String EVENT_PARAM_CURRENCY = "currency";
    public static final String EVENT_PARAM_SEARCH_STRING = "search_string";
    public static final String EVENT_PARAM_SUCCESS = "success";
}
