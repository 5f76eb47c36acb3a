/*
 * Stores per-device and per-profile settings, flags and counters in one private SharedPreferences
 * file named USER_PREFERENCES. Each call fetches that file again, and each write uses apply(),
 * which updates the in-memory copy at once and saves to disk in the background. Keys are either
 * fixed strings or a profile id put in front of a fixed suffix, so each profile gets its own
 * value. Methods without a Context parameter take it from the application class's static
 * getContext(), so that context must be ready before they run. Most getters are instance methods,
 * so callers need an instance even though the class holds no instance state.
 */
package com.galbevia.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbevia.android.IlluminexApplication;

import java.util.ArrayList;

public class UserPreferences {
    /**
     * Name of the single preferences file; every method opens this same file, so all keys below
     * share one namespace.
     */
    private static final String USER_PREFERENCES = "USER_PREFERENCES";
    private static final String USER_LOGIN = "USER_LOGIN";
    private static final String USER_PASS = "USER_PASS";
    private static final String IS_STAGE = "IS_STAGE";
    private static final String HAS_SCROLLED_SHAPES = "HAS_SCROLLED_SHAPES";
    private static final String USER_CAN_REQUEST = "USER_CAN_REQUEST";
    private static final String USER_CAN_REQUEST_MESSAGE = "USER_CAN_REQUEST_MESSAGE";
    private static final String USER_MODE = "USER_MODE";
    private static final String HAS_REGISTERED = "HAS_REGISTERED";
    private static final String HAS_USED_ROTARY = "HAS_USED_ROTARY";
    private static final String FIRST_TIME_SEARCH_PRESS = "FIRST_TIME_SEARCH_PRESS";
    /**
     * Lookups match on the string value, not the constant name, so altering this text orphans
     * flags already saved.
     */
    private static final String FIRST_TIME_RESULT_RESULTS = "FIRST_TIME_SEARCH_RESULTS";
    private static final String ENVIRONMENT = "ENVIRONMENT";
    private static final String CUSTOM_BASE_URL = "CUSTOM_BASE_URL";
    /**
     * Per-profile keys such as this one are suffixes: the stored key is the decimal profile id
     * followed by this text, e.g. profile 42 gives "42NEW_SEARCH_COUNT".
     */
    private static final String NEW_SEARCH_COUNT = "NEW_SEARCH_COUNT";
    /**
     * Suffix joined as profile id, then product name, then this text, e.g. profile 42 and
     * "diamond" give "42diamondLAST_SEEN_SEQ".
     */
    private static final String LAST_SEEN_SEQ = "LAST_SEEN_SEQ";
    private static final String FCM_TOKEN = "FCM_TOKEN";
    private static final String FIRST_TIME_USER_PROFILE_SEEN = "FIRST_TIME_USER_PROFILE_SEEN";
    private static final String FIRST_TIME_ORANGE_MODE_SEEN = "FIRST_TIME_ORANGE_MODE_SEEN";
    private static final String FIRST_TIME_GREEN_MODE_SEEN = "FIRST_TIME_GREEN_MODE_SEEN";
    private static final String PREVIOUS_AD_TIMESTAMP = "PREVIOUS_AD_TIMESTAMP";

 /**
  * The value is written as an int under FCM_TOKEN; SharedPreferences throws ClassCastException if
  * the same key is later read with a getter of another type.
  */
 public static void setFcmTokenId(Context context, int fcmTokenId) {
       SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putInt(FCM_TOKEN, fcmTokenId).apply();
    }

 /**
  * Falls back to "Staging" when setEnvironment has never stored a value.
  */
 public static String getEnvironment(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getString(ENVIRONMENT, "Staging");
    }

    /**
     * Returns the address saved by setCustomBaseUrl, or a fixed staging address when none has been
     * stored.
     */
    public static String getCustomBaseUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getString(CUSTOM_BASE_URL, "https://staging.example/");
    }
 /**
  * Zeroes the counter that incrementNewSearchCount raises for this profile; other profiles'
  * counters are untouched because the key starts with profileId.
  */
 public static void resetSearchCount(int profileId){
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putInt(profileId + NEW_SEARCH_COUNT, 0).apply();

    }



 /**
  * Writes 0 under profileId + product + LAST_SEEN_SEQ for each of the four names from
  * getProductList, so getLastSeenAdCount then returns 0 for them. Each write is its own edit/apply
  * pair, and product names outside that list keep their values.
  */
 public static void resetLastSeenAdCountForAllProducts(int profileId) {
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        ArrayList<String> productList = UserPreferences.getProductList();
        for(String product: productList) {
            preferences.edit().putInt(profileId + product + LAST_SEEN_SEQ, 0).apply();
        }

    }

    /**
     * Builds a new list on each call, so callers may modify the result without affecting later
     * calls; the order is fixed.
     */
    public static ArrayList<String> getProductList() {
      ArrayList<String> productList = new ArrayList<String>();
        productList.add("diamond");
        productList.add("gemstone");
        productList.add("jewelry");
        productList.add("lab_grown_diamond");
        return productList;

    }


 /**
  * previousAdTimeStamp is unboxed for putLong, so passing null throws NullPointerException before
  * anything is written.
  */
 public static void setPreviousAdTimeStamp(int profileId, Long previousAdTimeStamp) {
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putLong(profileId + PREVIOUS_AD_TIMESTAMP, previousAdTimeStamp).apply();

    }



    /**
     * Defaults to true, so an absent key reads as the first press until setFirstTimeSearchPress
     * stores another value.
     */
    public boolean getFirstTimeSearchPress(Context target) {
        SharedPreferences preferences = target.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(FIRST_TIME_SEARCH_PRESS, true);
    }

    /**
     * Keyed per profile like the search counter; absent keys read as true.
     */
    public boolean getFirstTimeSearchResults(int profileId, Context target) {
        SharedPreferences preferences = target.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(profileId + FIRST_TIME_RESULT_RESULTS, true);
    }

    public void setHasUsedRotary(Context target) {
        SharedPreferences preferences = target.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(HAS_USED_ROTARY, true).apply();
    }

    /**
     * False until setHasUsedRotary has been called once; nothing in this class sets it back to
     * false.
     */
    public boolean getHasUsedRotary(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(HAS_USED_ROTARY, false);
    }

    public void setUserLogin(Context context, String login) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putString(USER_LOGIN, login).apply();
    }

    public String getUserLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        // Returns an empty string rather than null when no login has been saved.
        return preferences.getString(USER_LOGIN, "");
    }

    public void setUserPassword(Context context, String password) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putString(USER_PASS, password).apply();
    }

    public String getUserPassword(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getString(USER_PASS, "");
    }

    public void setIsStage(Context context, boolean isStage) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_STAGE, isStage).apply();
    }

    public boolean isStage(Context context) {
        // A null context short-circuits to false instead of throwing on getSharedPreferences.
        if (context == null) return false;
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_STAGE, false);
    }

    public void setHasScrolledShapes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(HAS_SCROLLED_SHAPES, true).apply();
    }

    /**
     * Uses the same null-context guard as isStage; otherwise returns false until
     * setHasScrolledShapes has run.
     */
    public boolean hasScrolledShapes(Context context) {
        if (context == null) return false;
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(HAS_SCROLLED_SHAPES, false);
    }

    public void setCanRequest(Context context, boolean canRequest) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(USER_CAN_REQUEST, canRequest).apply();
    }

    public boolean getCanRequest(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        // Reads false until setCanRequest stores true.
        return preferences.getBoolean(USER_CAN_REQUEST, false);
    }

    public void setCanRequestMessage(Context context, String message) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putString(USER_CAN_REQUEST_MESSAGE, message).apply();
    }

    public String getCanRequestMessage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getString(USER_CAN_REQUEST_MESSAGE, "");
    }

    public void setEnvironment(Context context, String environment) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        // Overwrites the value getEnvironment returns; it does not touch CUSTOM_BASE_URL.
        preferences.edit().putString(ENVIRONMENT, environment).apply();
    }


    public void setFirstTimeSearchPress(Context target, boolean firstTime) {
        SharedPreferences preferences = target.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(FIRST_TIME_SEARCH_PRESS, firstTime).apply();
    }

    public void setFirstTimeSearchResults(int profileId, Context target, boolean firstTime) {
        SharedPreferences preferences = target.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(profileId + FIRST_TIME_RESULT_RESULTS, firstTime).apply();
    }

    public void setCustomBaseUrl(Context context, String customUrl) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putString(CUSTOM_BASE_URL, customUrl).apply();
    }

    /**
     * Reads the current count (0 when absent), adds one and writes it back as separate steps, e.g.
     * a stored 3 becomes 4 under "42NEW_SEARCH_COUNT" for profile 42. At Integer.MAX_VALUE the
     * addition wraps to Integer.MIN_VALUE.
     */
    public void incrementNewSearchCount(int profileId){
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        int searchCount = preferences.getInt(profileId + NEW_SEARCH_COUNT, 0);
        searchCount += 1;
        preferences.edit().putInt(profileId + NEW_SEARCH_COUNT, searchCount).apply();

    }


    /**
     * Returns 0 for a profile that has never been incremented or was just reset by
     * resetSearchCount.
     */
    public int getNewSearchCount(int profileId) {
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getInt(profileId + NEW_SEARCH_COUNT, 0);

    }

    /**
     * Any product string is accepted, not only those from getProductList; unknown combinations
     * read as 0.
     */
    public int getLastSeenAdCount(String product, int profileId) {
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getInt(profileId + product + LAST_SEEN_SEQ, 0);
    }

    public void setLastSeenAdCount(String product, int profileId, int sequence) {
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putInt(profileId + product + LAST_SEEN_SEQ, sequence).apply();
    }

    /**
     * Package-private; returns 0 when setPreviousAdTimeStamp was never called for this profile,
     * boxed into a Long so the result is never null.
     */
    Long getPreviousAdTimeStamp(int profileId) {
        Context context = IlluminexApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getLong(profileId + PREVIOUS_AD_TIMESTAMP, 0);

    }


    public void setFirstTimeUserProfileSeen(int profileId, Context context, boolean firstTime) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(profileId + FIRST_TIME_USER_PROFILE_SEEN, firstTime).apply();
    }

    /**
     * The three first-time-seen flags share this pattern: a per-profile key with default true, so
     * a profile with nothing stored reads as first time.
     */
    public boolean getFirstTimeUserProfileSeen(int profileId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(profileId + FIRST_TIME_USER_PROFILE_SEEN, true);
    }

    public void setFirstTimeOrangeModeSeen(int profileId, Context context, boolean firstTime) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(profileId + FIRST_TIME_ORANGE_MODE_SEEN, firstTime).apply();
    }

    public boolean getFirstTimeOrangeModeSeen(int profileId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(profileId + FIRST_TIME_ORANGE_MODE_SEEN, true);
    }

    public void setFirstTimeGreenModeSeen(int profileId, Context context, boolean firstTime) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(profileId + FIRST_TIME_GREEN_MODE_SEEN, firstTime).apply();
    }

    public boolean getFirstTimeGreenModeSeen(int profileId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(profileId + FIRST_TIME_GREEN_MODE_SEEN, true);
    }




}
