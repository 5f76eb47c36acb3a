/*
 * Reads and writes app settings in one private SharedPreferences file, mostly through a setter and
 * getter for each setting. Per-user values are stored under a key made by putting the user id in
 * front of a constant, and the ad counters also insert a product type, so every user's values sit
 * side by side in the same file. Some methods open the file through a passed Context and others
 * through DataModule.application. Instance methods keep no state of their own, so every instance
 * and every static call see the same stored values. Every write ends in apply(), which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.sylelia.android.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class UserPreferences {

    /**
     * Name of the single preferences file; every method opens it with MODE_PRIVATE, which keeps it
     * private to the app.
     */
    private static final String USER_PREFERENCES = "USER_PREFERENCES";
    private static final String USER_LOGIN = "USER_LOGIN";
    private static final String USER_PASS = "USER_PASS";
    private static final String HAS_SCROLLED_SHAPES = "HAS_SCROLLED_SHAPES";
    private static final String IS_STAGE = "IS_STAGE";
    private static final String USER_CAN_REQUEST = "USER_CAN_REQUEST";
    private static final String USER_CAN_REQUEST_MESSAGE = "USER_CAN_REQUEST_MESSAGE";
    private static final String ENVIRONMENT = "ENVIRONMENT";
    private static final String CUSTOM_BASE_URL = "CUSTOM_BASE_URL";
    private static final String FIRST_TIME_SEARCH_PRESS = "FIRST_TIME_SEARCH_PRESS";
    /**
     * The stored key text differs from the constant's name, and lookups on disk use the text, so
     * changing it would leave flags saved under the old text unread.
     */
    private static final String FIRST_TIME_RESULT_RESULTS = "FIRST_TIME_SEARCH_RESULTS";
    private static final String FIRST_TIME_ORANGE_MODE_SEEN = "FIRST_TIME_ORANGE_MODE_SEEN";
    private static final String FIRST_TIME_GREEN_MODE_SEEN = "FIRST_TIME_GREEN_MODE_SEEN";
    private static final String FIRST_TIME_USER_PROFILE_SEEN = "FIRST_TIME_USER_PROFILE_SEEN";
    private static final String FIRST_TIME_STONE_TYPE_COACH_SEEN = "FIRST_TIME_STONE_TYPE_COACH_SEEN";
    private static final String FIRST_TIME_STONE_PRODUCT_TYPE = "FIRST_TIME_STONE_PRODUCT_TYPE";
    private static final String COACH_VISIBILITY_ON_RESTART_TIME = "COACH_VISIBILITY_ON_RESTART_TIME";
    private static final String FIRST_TIME_STONE_TYPE_DO_NOT_TEXT = "FIRST_TIME_STONE_TYPE_DO_NOT_TEXT";
    private static final String NEW_SEARCH_COUNT = "NEW_SEARCH_COUNT";
    private static final String LAST_SEEN_SEQ = "LAST_SEEN_SEQ";
    private static final String PREVIOUS_AD_TIMESTAMP = "PREVIOUS_AD_TIMESTAMP";
    private static final String USER_MODE = "USER_MODE";
    private static final String HAS_USED_ROTARY = "HAS_USED_ROTARY";
    private static final String APP_LANGUAGE = "APP_LANGUAGE";
    private static final String HAS_REGISTERED = "HAS_REGISTERED";
    private static final String FCM_TOKEN = "FCM_TOKEN";
    private static final String CURRENCY_CODE = "CURRENCY_CODE";
    private static final String CURRENCY_SYMBOL = "CURRENCY_SYMBOL";
    /**
     * These three keys are public, so code outside this class can refer to the same stored names.
     */
    public static final String CURRENCY_CONVERSION_ENABLED = "CURRENCY_CONVERSION_ENABLED";
    public static final String CUSTOM_CURRENCY_SYMBOL = "CUSTOM_CURRENCY_SYMBOL";
    public static final String ENABLE_CURRENCY_CONVERSION_IN_WHITE_MODE = "ENABLE_CURRENCY_CONVERSION_IN_WHITE_MODE";

    /**
     * Stores the given int under the FCM_TOKEN key, replacing any earlier value.
     */
    public static void setFcmTokenId(Context context, int id) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putInt
                (FCM_TOKEN, id).apply();
    }

    /**
     * Returns "Staging" when no environment has been stored.
     */
    public static String getEnvironment(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(ENVIRONMENT, "Staging");
    }

    /**
     * The caller supplies the fallback, so with no saved URL the result is whatever defaultUrl was
     * passed.
     */
    public static String getCustomBaseUrl(Context context, String defaultUrl) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (CUSTOM_BASE_URL, defaultUrl);
    }

    /**
     * Zeroes the counter that incrementNewSearchCount raises; user 7 uses the key
     * "7NEW_SEARCH_COUNT".
     */
    public static void resetSearchCount(int userId) {
        DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(userId + NEW_SEARCH_COUNT, 0).apply();
    }

    /**
     * Writes 0 for each type from getProductList, so user 7 gets "7diamondLAST_SEEN_SEQ" through
     * "7lab_grown_diamondLAST_SEEN_SEQ". Each type gets its own edit and apply, so the four writes
     * are separate commits, and counters for types outside the list are left unchanged.
     */
    public static void resetLastSeenAdCountForAllProducts(int userId) {
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        ArrayList<String> productList = getProductList();
        for (String productType : productList) {
            sharedPreferences.edit().putInt(userId + productType + LAST_SEEN_SEQ, 0).apply();
        }
    }

    /**
     * Builds a new list on every call, so a caller may change it without affecting later calls;
     * these four names are the product-type parts of the last-seen keys.
     */
    public static ArrayList<String> getProductList() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("diamond");
        list.add("gemstone");
        list.add("jewelry");
        list.add("lab_grown_diamond");
        return list;
    }

    /**
     * putLong takes a primitive, so the Long is unboxed and a null timeStamp throws
     * NullPointerException.
     */
    public static void setPreviousAdTimeStamp(int userId, Long timeStamp) {
        DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putLong(userId + PREVIOUS_AD_TIMESTAMP, timeStamp).apply();
    }

    /**
     * Not keyed by user, so one value is shared by all users; it reads as true until
     * setFirstTimeSearchPress stores false.
     */
    public boolean getFirstTimeSearchPress(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (FIRST_TIME_SEARCH_PRESS, true);
    }

    /**
     * Per-user key such as "7FIRST_TIME_SEARCH_RESULTS" for user 7; an unset flag reads as true.
     */
    public boolean getFirstTimeSearchResults(int userId, Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (userId + FIRST_TIME_RESULT_RESULTS, true);
    }

    /**
     * Only ever writes true; nothing in this class sets the flag back to false.
     */
    public void setHasUsedRotary(Context context) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (HAS_USED_ROTARY, true).apply();
    }

    public boolean getHasUsedRotary(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (HAS_USED_ROTARY, false);
    }

    public void setUserLogin(Context context, String login) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (USER_LOGIN, login).apply();
    }

    /**
     * An unset login reads as an empty string, not null.
     */
    public String getUserLogin(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (USER_LOGIN, "");
    }

    public void setUserPassword(Context context, String pass) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (USER_PASS, pass).apply();
    }

    /**
     * An unset password reads as an empty string, not null.
     */
    public String getUserPassword(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (USER_PASS, "");
    }

    public void setIsStage(Context context, boolean isStage) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (IS_STAGE, isStage).apply();
    }

    /**
     * A null context short-circuits to false before getSharedPreferences is reached, so this
     * getter never throws on null.
     */
    public boolean isStage(Context context) {
        return context != null && context.getSharedPreferences(USER_PREFERENCES, Context
                .MODE_PRIVATE).getBoolean(IS_STAGE, false);
    }

    public void setHasScrolledShapes(Context context) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (HAS_SCROLLED_SHAPES, true).apply();
    }

    /**
     * Same null guard as isStage; the flag becomes true only through setHasScrolledShapes.
     */
    public boolean hasScrolledShapes(Context context) {
        return context != null && context.getSharedPreferences(USER_PREFERENCES, Context
                .MODE_PRIVATE).getBoolean(HAS_SCROLLED_SHAPES, false);
    }

    public void setCanRequest(Context context, boolean canRequest) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (USER_CAN_REQUEST, canRequest).apply();
    }

    /**
     * Defaults to false, so requests count as not allowed until setCanRequest stores true.
     */
    public boolean getCanRequest(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (USER_CAN_REQUEST, false);
    }

    public void setCanRequestMessage(Context context, String canRequest) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (USER_CAN_REQUEST_MESSAGE, canRequest).apply();
    }

    /**
     * Returns an empty string when no message has been stored.
     */
    public String getCanRequestMessage(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (USER_CAN_REQUEST_MESSAGE, "");
    }

    /**
     * Storing null removes the entry, so getEnvironment goes back to returning "Staging".
     */
    public void setEnvironment(Context context, String environment) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (ENVIRONMENT, environment).apply();
    }

    public void setFirstTimeSearchPress(Context context, boolean firstTimeSearchPress) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (FIRST_TIME_SEARCH_PRESS, firstTimeSearchPress).apply();
    }

    public void setFirstTimeSearchResults(int userId, Context context, boolean
            firstTimeSearchResults) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (userId + FIRST_TIME_RESULT_RESULTS, firstTimeSearchResults).apply();
    }

    /**
     * Storing null removes the entry, so getCustomBaseUrl again returns the caller's default.
     */
    public void setCustomBaseUrl(Context context, String baseUrl) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (CUSTOM_BASE_URL, baseUrl).apply();
    }

    /**
     * Reads the stored count, with 0 when unset, adds one and writes it back; the first call for
     * user 7 stores 1 under "7NEW_SEARCH_COUNT".
     */
    public void incrementNewSearchCount(int userId) {
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        int count = sharedPreferences.getInt(userId + NEW_SEARCH_COUNT, 0) + 1;
        sharedPreferences.edit().putInt(userId + NEW_SEARCH_COUNT, count).apply();
    }

    /**
     * Returns 0 for a user who has never been counted or was just reset by resetSearchCount.
     */
    public int getNewSearchCount(int userId) {
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(userId + NEW_SEARCH_COUNT, 0);
    }

    /**
     * The key joins the user id, the product type and LAST_SEEN_SEQ: user 7 with "gemstone" reads
     * "7gemstoneLAST_SEEN_SEQ", and an unset counter gives 0. Any product type string is accepted,
     * but resetLastSeenAdCountForAllProducts clears only the four types in getProductList.
     */
    public int getLastSeenAdCount(String productType, int userId) {
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(userId + productType + LAST_SEEN_SEQ, 0);
    }

    public void setLastSeenAdCount(String productType, int userId, int lastSeenAdCount) {
        DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(userId + productType + LAST_SEEN_SEQ, lastSeenAdCount).apply();
    }

    /**
     * Returns 0 boxed as a Long, never null, when no timestamp was saved for the user.
     */
    public Long getPreviousAdTimeStamp(int userId) {
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences
                (USER_PREFERENCES, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(userId + PREVIOUS_AD_TIMESTAMP, 0);
    }

    public void setFirstTimeUserProfileSeen(int userId, Context context, boolean
            firstTimeUserProfileSeen) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(userId + FIRST_TIME_USER_PROFILE_SEEN, firstTimeUserProfileSeen).apply();
    }

    /**
     * As with the other first-time flags, an unset value reads as true until the setter stores
     * false.
     */
    public boolean getFirstTimeUserProfileSeen(int userId, Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (userId + FIRST_TIME_USER_PROFILE_SEEN, true);
    }

    public void setFirstTimeOrangeModeSeen(int userId, Context context, boolean
            firstTimeOrangeModeSeen) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (userId + FIRST_TIME_ORANGE_MODE_SEEN, firstTimeOrangeModeSeen).apply();
    }

    /**
     * The orange and green mode flags use separate keys, so seeing one mode leaves the other
     * unchanged.
     */
    public boolean getFirstTimeOrangeModeSeen(int userId, Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (userId + FIRST_TIME_ORANGE_MODE_SEEN, true);
    }

    public void setFirstTimeGreenModeSeen(int userId, Context context, boolean
            firstTimeGreenModeSeen) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (userId + FIRST_TIME_GREEN_MODE_SEEN, firstTimeGreenModeSeen).apply();
    }

    public boolean getFirstTimeGreenModeSeen(int userId, Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (userId + FIRST_TIME_GREEN_MODE_SEEN, true);
    }

    /**
     * Writes under FIRST_TIME_STONE_TYPE_COACH_SEEN, the same key that
     * resetGetJewelryClickOnDoNotShowText sets back to true.
     */
    public void setJewelryCoachVisibilityClickOnDoNotShowText(int userId, Context context, boolean firstTime) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (userId + FIRST_TIME_STONE_TYPE_COACH_SEEN, firstTime).apply();
    }

    /**
     * Defaults to true when nothing is stored for the user.
     */
    public boolean getJewelryCoachVisibilityClickOnDoNotShowText(int userId, Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (userId + FIRST_TIME_STONE_TYPE_COACH_SEEN, true);
    }

    /**
     * Static, so it runs without an instance; writing true gives the same reading as the unset
     * default.
     */
    public static void resetGetJewelryClickOnDoNotShowText(int userId) {
        DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putBoolean(userId + FIRST_TIME_STONE_TYPE_COACH_SEEN, true).apply();
    }

    public void setProductTypeJewelryStoneType(int userId, Context context, String productType) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (userId + FIRST_TIME_STONE_PRODUCT_TYPE, productType).apply();
    }

    /**
     * Returns null rather than an empty string when nothing is stored, including after
     * resetProductTypeJewelryStoneType.
     */
    public String getProductTypeJewelryStoneType(int userId, Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (userId + FIRST_TIME_STONE_PRODUCT_TYPE, null);
    }

    /**
     * putString with null removes the entry, which is why the getter then returns its null
     * default.
     */
    public static void resetProductTypeJewelryStoneType(int userId) {
        DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(userId + FIRST_TIME_STONE_PRODUCT_TYPE, null).apply();
    }

    /**
     * putBoolean takes a primitive, so the Boolean is unboxed and passing null throws
     * NullPointerException.
     */
    public static void setCoachVisibleOnRestartActivity(int userId, Context context, Boolean coachVisibleOnFirstTime) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (userId + COACH_VISIBILITY_ON_RESTART_TIME, coachVisibleOnFirstTime).apply();
    }

    /**
     * Unlike the first-time flags, this one defaults to false.
     */
    public boolean getCoachVisibleOnRestartActivity(int userId, Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (userId + COACH_VISIBILITY_ON_RESTART_TIME, false);
    }

    /**
     * Returns 0 when unset or after resetJewelryCoachSeenTypeCount; the setter below stores
     * whatever value it is given, so any counting is done by the caller.
     */
    public int getJewelryDoNotShowTextCount(int userId) {
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences
                (USER_PREFERENCES, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(userId + FIRST_TIME_STONE_TYPE_DO_NOT_TEXT, 0);
    }

    public void setJewelryDoNotShowTextCount(int userId, int jewelryStoneSeenCount) {
        DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(userId + FIRST_TIME_STONE_TYPE_DO_NOT_TEXT, jewelryStoneSeenCount).apply();
    }

    public static void resetJewelryCoachSeenTypeCount(int userId) {
        DataModule.application.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(userId + FIRST_TIME_STONE_TYPE_DO_NOT_TEXT, 0).apply();
    }

    public static void setAppLanguage(Context context,String language) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (APP_LANGUAGE, language).apply();
    }

    /**
     * Returns an empty string, not null, when no language has been chosen.
     */
    public static String getAppLanguage(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (APP_LANGUAGE, "");
    }

    public static void setAppCurrencyCode(Context context,String currency_code) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (CURRENCY_CODE, currency_code).apply();
    }

    /**
     * The currency code and symbol both read as empty strings until they are set.
     */
    public static String getAppCurrencyCode(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (CURRENCY_CODE, "");
    }

    public static void setAppCurrencySymbol(Context context,String currency_symbol) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString
                (CURRENCY_SYMBOL, currency_symbol).apply();
    }

    public static String getAppCurrencySymbol(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString
                (CURRENCY_SYMBOL, "");
    }


    public static void setCurrencyConversion(Context context,boolean is_currency_conversion)
    {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (CURRENCY_CONVERSION_ENABLED, is_currency_conversion).apply();
    }

    /**
     * Defaults to false; currencyConversionEnabled uses this flag only in ORANGE mode.
     */
    public static boolean getCurrencyConversion(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (CURRENCY_CONVERSION_ENABLED, false);
    }

    /**
     * Stores a boolean flag, not a symbol; when it is true, currencyConversionEnabled returns true
     * in every mode.
     */
    public static void setCustomCurrencySymbol(Context context,boolean is_custom_currency)
    {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (CUSTOM_CURRENCY_SYMBOL, is_custom_currency).apply();
    }

    public static boolean getCustomCurrencySymbol(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (CUSTOM_CURRENCY_SYMBOL, false);
    }

    public static void setCurrencyConversionInWhiteMode(Context context,boolean currency_conversion_in_white_mode)
    {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean
                (ENABLE_CURRENCY_CONVERSION_IN_WHITE_MODE, currency_conversion_in_white_mode).apply();
    }

    public static boolean getCurrencyConversionInWhiteMode(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean
                (ENABLE_CURRENCY_CONVERSION_IN_WHITE_MODE, false);
    }

    /**
     * Reads all three flags, then returns true if the custom flag is set, or if the mode is ORANGE
     * with CURRENCY_CONVERSION_ENABLED on, or WHITE with the white-mode flag on. Example: custom
     * false, conversion true, white-mode false gives true for ORANGE and false for WHITE or any
     * other mode.
     */
    public static boolean currencyConversionEnabled(int userMode, Context context) {
        boolean customCurrency = UserPreferences.getCustomCurrencySymbol(context);
        boolean conversionEnabled = UserPreferences.getCurrencyConversion(context);
        boolean conversionEnabledInWhiteMode = UserPreferences
                .getCurrencyConversionInWhiteMode(context);
        return customCurrency ||
                (userMode == PriceMode.ORANGE && conversionEnabled) ||
                (userMode == PriceMode.WHITE && conversionEnabledInWhiteMode);
    }

}
