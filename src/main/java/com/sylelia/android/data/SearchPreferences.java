/*
 * Static and instance helpers that read and write app settings in two private SharedPreferences
 * files. ADMIN_PREFERENCES holds values such as company id, certificate number, token, group ids,
 * the migration flag, device dimensions and per-user search mode. SEARCH_PREFERENCES holds the
 * not-interested flag, jewelry styles, view type and referral id. Group ids for the four
 * collections are stored as comma-joined strings, parsed back into integers while skipping bad
 * entries, then passed through checkVDBSetting. Methods that take no Context read
 * DataModule.application, which must be set first. All writes use apply, which finishes in the
 * background, except setJewelryTypes, which commits synchronously.
 */
package com.sylelia.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

public class SearchPreferences {
    /**
     * Group-id keys for the four collections; each value is a comma-joined list in
     * ADMIN_PREFERENCES.
     */
    public static final String GROUPS_SEARCH = "DIAMOND_GROUPS_SEARCH";
    public static final String GEMSTONE_GROUPS_SEARCH = "GEMSTONE_GROUPS_SEARCH";
    public static final String JEWELRY_GROUPS_SEARCH = "JEWELRY_GROUPS_SEARCH";
    public static final String LAB_GROWN_DIAMOND_GROUPS_SEARCH = "LAB_GROWN_DIAMOND_GROUPS_SEARCH";
    private static final String CUSTOM_JEWELRY_STYLES = "CUSTOM_JEWELRY_STYLES";
    private static final String SEARCH_MODE = "SEARCH_MODE";
    private static final String RETAIL_THEME = "RETAIL_THEME";
    private static final String FCM_TOKEN = "FCM_TOKEN";
    private static final String SHOW_RESULTS_WITH_IMAGE_ONLY = "SHOW_RESULTS_WITH_IMAGE_ONLY";
    /**
     * Kept in SEARCH_PREFERENCES; setIsNotInterested only ever writes true, and getIsNotInterested
     * reads false until then.
     */
    private static final String IS_NOT_INTERESTED = "IS_NOT_INTERESTED";
    public static final String SEARCH_PREFERENCES = "SEARCH_PREFERENCES";
    //Admin(RetailPlace) preferences
    public static final String ADMIN_PREFERENCES = "ADMIN_PREFERENCES";

    //retailPlace
    public static final String CERT_NUMBER = "CERT_NUMBER";
    public static final String COMPANY_ID = "COMPANY_ID";
    public static final String SHOW_MODE_SELECTION = "SHOW_MODE_SELECTION";
    public static final String DIAMOND_RETAIL_THEME = "menu_retail";
    public static final String GEMSTONE_RETAIL_THEME = "menu_gems";
    public static final String JEWELRY_RETAIL_THEME = "menu_jewelry";
    public static final String LABGROWN_RETAIL_THEME = "menu_retail_lab_grown";
    public static final String CUSTOM_MENU_ENABLED = "CUSTOM_MENU_ENABLED";
    public static final String CUSTOM_THEM_ENABLED = "CUSTOM_THEME_ENABLED";
    public static final String THEME_MODE = "THEME_MODE";
    public static final String GREEN = "green";
    public static final String ORANGE = "orange";
    public static final String WHITE = "white";
    public static final String PERFORM_CUSTOM_MENU_MIGRATION = "PERFORM_CUSTOM_MENU_MIGRATION";

    /**
     * Price display modes; getSearchMode(int) maps these values 0, 1 and 2 onto DIAMOND_PREF,
     * GEMS_PREF and JEWELRY_PREF.
     */
    public static final int PREF_DONT_SHOW_PRICE = 0;
    public static final int PREF_SHOW_BASE_PRICE = 1;
    public static final int PREF_SHOW_MARKUP_PRICE = 2;

    public static final String SEARCH_DIAMONDS_COLLECTION = "diamond";
    public static final String SEARCH_GEMS_COLLECTION = "gemstone";
    public static final String SEARCH_JEWELRY_COLLECTION = "jewelry";
    public static final String SEARCH_LABGROWN_COLLECTION = "lab_grown_diamond";

    /**
     * Search-mode values stored per user; GEMS_PREF is the fallback when no user is signed in or
     * nothing is stored.
     */
    public static final int DIAMOND_PREF = 0;
    public static final int GEMS_PREF = 1;
    public static final int JEWELRY_PREF = 2;
    public static final int LABGROWN_PREF = 3;

    /**
     * Defaults to true, so the migration counts as pending until setPerformMigration stores false.
     */
    public static boolean performMigration(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        return sharedPreferences.getBoolean(PERFORM_CUSTOM_MENU_MIGRATION, true);
    }

    /**
     * Written with apply, so a performMigration call right after this already sees the new value
     * in memory.
     */
    public static void setPerformMigration(Context mContext, boolean value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PERFORM_CUSTOM_MENU_MIGRATION, value);
        editor.apply();
    }

    /**
     * Returns false until setIsNotInterested has run.
     */
    public static boolean getIsNotInterested(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_NOT_INTERESTED, false);
    }

    /**
     * Takes no value: it can only turn the flag on.
     */
    public static void setIsNotInterested(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_NOT_INTERESTED, true);
        editor.apply();
    }

    /**
     * Stored in ADMIN_PREFERENCES under CUSTOM_MENU_ENABLED.
     */
    public static void setCustomMenuEnabled(Context mContext, boolean enabled) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(CUSTOM_MENU_ENABLED, enabled);
        editor.apply();
    }

    /**
     * Stored as given; getCertNumber returns "" when nothing is stored.
     */
    public static void setCertNumber(Context mContext, String certNumber) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CERT_NUMBER, certNumber);
        editor.apply();
    }

    /**
     * Kept in ADMIN_PREFERENCES; getFcmToken returns "" until a token is stored.
     */
    public static void setFcmToken(Context context, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FCM_TOKEN, token);
        editor.apply();
    }

    public static String getFcmToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        return sharedPreferences.getString(FCM_TOKEN, "");
    }

    /**
     * Returns "" when no certificate number has been stored.
     */
    public static String getCertNumber(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        return sharedPreferences.getString(CERT_NUMBER, "");
    }

    /**
     * getCompanyId returns 0 when no id has been stored.
     */
    public static void setCompanyId(Context mContext, int companyId) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(COMPANY_ID, companyId);
        editor.apply();
    }

    /**
     * Joins ids with commas, so [3, 7] is stored as "3,7". An empty list is stored as "", which
     * the getters read back as an empty list rather than null. The list must not be null, because
     * TextUtils.join iterates it.
     */
    public static void setPreferredGroupIdsDiamond(Context context, List<Integer> groupsId) {
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GROUPS_SEARCH, TextUtils.join(",", groupsId));
        editor.apply();
    }

    /**
     * Same storage scheme as the diamond setter, under GEMSTONE_GROUPS_SEARCH.
     */
    public static void setPreferredGroupIdsGemstone(Context context, List<Integer> groupsId) {
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GEMSTONE_GROUPS_SEARCH, TextUtils.join(",", groupsId));
        editor.apply();
    }

    /**
     * Same storage scheme, under JEWELRY_GROUPS_SEARCH.
     */
    public static void setPreferredGroupIdsJewelry(Context context, List<Integer> groupsId) {
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(JEWELRY_GROUPS_SEARCH, TextUtils.join(",", groupsId));
        editor.apply();
    }

    /**
     * Same storage scheme, under LAB_GROWN_DIAMOND_GROUPS_SEARCH.
     */
    public static void setPreferredGroupIdsLabGrownDiamond(Context context, List<Integer> groupsId) {
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAB_GROWN_DIAMOND_GROUPS_SEARCH, TextUtils.join(",", groupsId));
        editor.apply();
    }

    /**
     * Removing the four keys makes each getter see null again, so it returns an empty list or null
     * depending on emptyAsDefault.
     */
    public static void clearPreferredGroupIds(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(GROUPS_SEARCH);
        editor.remove(GEMSTONE_GROUPS_SEARCH);
        editor.remove(JEWELRY_GROUPS_SEARCH);
        editor.remove(LAB_GROWN_DIAMOND_GROUPS_SEARCH);
        editor.apply();
    }

    /**
     * Returns 0 when no company id has been stored.
     */
    public static int getCompanyId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);
        return preferences.getInt(COMPANY_ID, 0);
    }

    /**
     * Returns null when no styles are stored, because Gson parses the "" default to null; callers
     * must handle that.
     */
    public static ArrayList<JewelryType> getJewelryTypes() {
        SharedPreferences preferences = DataModule.application.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        String parsedJewelryTypes = preferences.getString(CUSTOM_JEWELRY_STYLES, "");
        Gson gson = new Gson();
        return gson.fromJson(parsedJewelryTypes, new TypeToken<ArrayList<JewelryType>>() {}.getType());
    }

    /**
     * Uses commit, so the serialized list is on disk before this returns, at the cost of blocking
     * the calling thread.
     */
    public static void setJewelryTypes(ArrayList<JewelryType> jewelryTypes) {
        SharedPreferences preferences = DataModule.application.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        editor.putString(CUSTOM_JEWELRY_STYLES, gson.toJson(jewelryTypes));
        editor.commit();
    }

    /**
     * Stored under "search_result_view_type", which getUserPreferredSearchViewType reads.
     */
    public static void setUserPreferredSearchViewType(Context context, String viewType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("search_result_view_type", viewType);
        editor.apply();
    }


    /**
     * Uses the application context rather than a passed Context; getReferralID returns "" until
     * this is called.
     */
    public static void setReferralID(String referralID) {
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("referral_id", referralID);
        editor.apply();
    }

    public static String getReferralID(){
        SharedPreferences sharedPreferences = DataModule.application.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        return sharedPreferences.getString("referral_id", "");
    }

    /**
     * The fallback comes from SignedUser.getSearchResultViewType(defValue), which is evaluated on
     * every call, even when a value is stored.
     */
    public static String getUserPreferredSearchViewType(Context context, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SEARCH_PREFERENCES, MODE_PRIVATE);
        return sharedPreferences.getString("search_result_view_type", SignedUser.getSearchResultViewType(defValue));
    }

    /**
     * The one-argument getters pass emptyAsDefault true, so they return an empty list rather than
     * null.
     */
    public static List<Integer> getPreferredGroupsIds(Context context) {
        return getPreferredGroupsIds(context, true);
    }

    public static List<Integer> getPreferredGroupsIdsGemstone(Context context) {
        return getPreferredGroupsIdsGemstone(context,true);
    }

    public static List<Integer> getPreferredGroupsIdsJewelry(Context context) {
        return getPreferredGroupsIdsJewelry(context,true);
    }

    public static List<Integer> getPreferredGroupsIdsLabGrownDiamond(Context context) {
        return getPreferredGroupsIdsLabGrownDiamond(context,true);
    }

    /**
     *
     * @param context Application Context
     * @param emptyAsDefault return an empty arraylist instead of null if there are no preferred group ids
     * @return List of Group Ids
     */
    public static List<Integer> getPreferredGroupsIds(Context context, boolean emptyAsDefault){
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        // A null result means the key was never stored or has been cleared, which is distinct from
        // a stored empty string.
        String commaSeparatedList = preferences.getString(GROUPS_SEARCH, null);

        if (commaSeparatedList == null) {
            return emptyAsDefault ? new ArrayList<Integer>() : null;
        }

        List<Integer> ids = new ArrayList<>();
        // Each piece is trimmed and parsed, and pieces that fail are skipped, so " 3, x,7" yields
        // [3, 7].
        String[] items = commaSeparatedList.split(",");
        for (String item : items) {
            try {
                ids.add(Integer.parseInt(item.trim()));
            } catch (Exception e) {
                // ignore invalid integers
            }
        }

        // Every parsed list goes through checkVDBSetting before it is returned, including an empty
        // one.
        return checkVDBSetting(ids, context);
    }

    /**
     * In a custom application, removes the first 0 from the list in place. Integer.valueOf makes
     * remove match by value, not by index, so [0, 5] becomes [5], while [0, 0] becomes [0].
     */
    private static List<Integer> checkVDBSetting(List<Integer> ids, Context context) {
        if (CustomSettings.isCustomApplication(context) && !ids.isEmpty() && ids.contains(0)) {
            ids.remove(Integer.valueOf(0));
        }
        return ids;
    }

    /**
     * Same parse-and-filter steps as getPreferredGroupsIds, reading GEMSTONE_GROUPS_SEARCH.
     */
    public static List<Integer> getPreferredGroupsIdsGemstone(Context context, boolean emptyAsDefault){
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        String commaSeparatedList = preferences.getString(GEMSTONE_GROUPS_SEARCH, null);

        if (commaSeparatedList == null) {
            return emptyAsDefault ? new ArrayList<Integer>() : null;
        }

        List<Integer> ids = new ArrayList<>();
        String[] items = commaSeparatedList.split(",");
        for (String item : items) {
            try {
                ids.add(Integer.parseInt(item.trim()));
            } catch (Exception e) {
                // ignore invalid integers
            }
        }

        return checkVDBSetting(ids, context);
    }

    /**
     * Same parse-and-filter steps, reading JEWELRY_GROUPS_SEARCH.
     */
    public static List<Integer> getPreferredGroupsIdsJewelry(Context context, boolean emptyAsDefault){
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        String commaSeparatedList = preferences.getString(JEWELRY_GROUPS_SEARCH, null);

        if (commaSeparatedList == null) {
            return emptyAsDefault ? new ArrayList<Integer>() : null;
        }

        List<Integer> ids = new ArrayList<>();
        String[] items = commaSeparatedList.split(",");
        for (String item : items) {
            try {
                ids.add(Integer.parseInt(item.trim()));
            } catch (Exception e) {
                // ignore invalid integers
            }
        }

        return checkVDBSetting(ids, context);
    }

    /**
     * Same parse-and-filter steps, reading LAB_GROWN_DIAMOND_GROUPS_SEARCH.
     */
    public static List<Integer> getPreferredGroupsIdsLabGrownDiamond(Context context, boolean emptyAsDefault){
        SharedPreferences preferences = context.getSharedPreferences(ADMIN_PREFERENCES, MODE_PRIVATE);

        String commaSeparatedList = preferences.getString(LAB_GROWN_DIAMOND_GROUPS_SEARCH, null);

        if (commaSeparatedList == null) {
            return emptyAsDefault ? new ArrayList<Integer>() : null;
        }

        List<Integer> ids = new ArrayList<>();
        String[] items = commaSeparatedList.split(",");
        for (String item : items) {
            try {
                ids.add(Integer.parseInt(item.trim()));
            } catch (Exception e) {
                // ignore invalid integers
            }
        }

        return checkVDBSetting(ids, context);
    }

    /**
     * Stored under "device_dimensions" through the application context; getPhoneDimensions returns
     * "" until this is called.
     */
    public static void setPhoneDimensions(String dimensions) {
        SharedPreferences preferences = DataModule.application.getSharedPreferences(SearchPreferences.ADMIN_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_dimensions", dimensions);
        editor.apply();
    }

    public static String getPhoneDimensions() {
        SharedPreferences preferences = DataModule.application.getSharedPreferences(SearchPreferences.ADMIN_PREFERENCES, MODE_PRIVATE);
        return preferences.getString("device_dimensions", "");
    }

    /**
     * Instance method that does nothing when no user is signed in. The key is SEARCH_MODE followed
     * by the user id, so user 42 is stored under "SEARCH_MODE42".
     */
    public void setSearchMode(Context context, int prefSearchMode) {
        User user = SignedUser.getUser();
        if (user == null) {
            return;
        }
        String userId = String.valueOf(user.getUserId());
        SharedPreferences preferences = context.getSharedPreferences(SearchPreferences.ADMIN_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SEARCH_MODE + userId, prefSearchMode);
        editor.apply();
    }

    /**
     * Reads the mode for the signed-in user through the application context, and returns GEMS_PREF
     * when there is no user or no stored value.
     */
    public int getSearchMode() {
        Context context = DataModule.application;
        User user = SignedUser.getUser();
        if (user == null) {
            return GEMS_PREF;
        }
        String userId = String.valueOf(user.getUserId());
        SharedPreferences preferences = context.getSharedPreferences(SearchPreferences.ADMIN_PREFERENCES, MODE_PRIVATE);
        return preferences.getInt(SEARCH_MODE + userId, GEMS_PREF);
    }

    /**
     * Maps price-mode values to search modes: 0 gives DIAMOND_PREF, 1 gives GEMS_PREF and 2 gives
     * JEWELRY_PREF. Any other value, such as 3, falls through to the stored per-user mode.
     */
    public int getSearchMode(int defValue) {
        switch (defValue) {
            case PREF_DONT_SHOW_PRICE:
                return DIAMOND_PREF;
            case PREF_SHOW_BASE_PRICE:
                return GEMS_PREF;
            case PREF_SHOW_MARKUP_PRICE:
                return JEWELRY_PREF;
            default:
                return getSearchMode();
        }
    }
}
