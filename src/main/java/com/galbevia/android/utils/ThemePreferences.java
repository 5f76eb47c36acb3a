/*
 * Stores and resolves the app's theme choice in the "ADMIN_PREFERENCES" shared preferences. A
 * theme is an integer code, 0 diamond, 1 gemstone, 2 jewelry and 3 lab-grown diamond, which maps
 * to a style resource, a theme name and a menu product key. Product-type strings map onto the same
 * codes and fall back to the stored preference when empty or unrecognised. Without a stored
 * THEME_MODE, getPreferredTheme derives the code from the signed user's default stock item type.
 */
package com.galbevia.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;

public class ThemePreferences {
    public static void setPreferredTheme(Context context, int theme) {
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, whereas setCustomThemeEnabled and
        // clearPreferredTheme use the asynchronous apply.
        SharedPreferences.Editor editor = context.getSharedPreferences("ADMIN_PREFERENCES", 0).edit();
        editor.putInt("THEME_MODE", theme);
        editor.commit();
    }

    public static void setCustomThemeEnabled(Context context, boolean isEnabled){
        SharedPreferences.Editor editor = context.getSharedPreferences("ADMIN_PREFERENCES", 0).edit();
        editor.putBoolean("CUSTOM_THEME_ENABLED", isEnabled);
        editor.apply();
    }

    /**
     * Codes 0 and 3 and any unknown code all resolve to RetailTheme.
     */
    public static int getPreferredThemeID(){
        int theme = getPreferredTheme();
        if (theme == 1){
            return R.style.GemsTheme;
        } else if (theme == 2){
            return R.style.JewelryTheme;
        } else {
            return R.style.RetailTheme;
        }
    }

    /**
     * Unlike getThemeCode, this switch does not list "lab-grown", so that spelling falls back to
     * the stored preference.
     */
    public static int getPreferredThemeID(String type){
        if (TextUtils.isEmpty(type)) return getPreferredThemeID();
        switch (type){
            case "jewelry":
                return R.style.JewelryTheme;

            case "lab_grown_diamonds":
            case "lab_grown_diamond":
            case "diamonds":
            case "diamond":
                return R.style.RetailTheme;

            case "gemstones":
            case "gemstone":
                return R.style.GemsTheme;

            default:
                return getPreferredThemeID();
        }
    }
    /**
     * Removes COMPANY_ID together with the custom-theme flag.
     */
    public static void clearCustomThemePrefs(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("ADMIN_PREFERENCES", 0).edit();
        editor.remove("CUSTOM_THEME_ENABLED");
        editor.remove("COMPANY_ID");
        editor.commit();
    }

    public static boolean getCustomThemeEnabled(Context context){
        return context.getSharedPreferences("ADMIN_PREFERENCES", 0).getBoolean("CUSTOM_THEME_ENABLED", false);
    }

    /**
     * A recognised type wins over the stored code, e.g. "gemstones" gives 1 whatever is stored.
     */
    public static int getPreferredTheme(String type){
        int theme = getThemeCode(type);
        return theme < 0 ? getPreferredTheme() : theme;
    }

    /** The theme code of a product type, or -1 for an empty or unrecognised type. */
    private static int getThemeCode(String type){
        if (TextUtils.isEmpty(type)) return -1;

        switch (type){
            case "lab_grown_diamond":
            case "lab-grown":
            case "lab_grown_diamonds":
                return 3;

            case "diamond":
            case "diamonds":
                return 0;

            case "gemstones":
            case "gemstone":
                return 1;

            case "jewelry":

                return 2;


            default:
                return -1;
        }
    }

    /**
     * Codes outside 0 to 3 give an empty name.
     */
    public static String getPreferredThemeName () {
        int theme = getPreferredTheme();
        switch (theme){
            case 0:
                return "diamond";
            case 1:
                return "gemstone";
            case 2:
                return "jewelry";
            case 3:
                return "lab_grown_diamond";
            default:
                return "";
        }
    }

    /**
     * Accepts the same spellings as getThemeCode; anything else resolves through the stored or
     * derived code.
     */
    public static String getPreferredThemeName (String type) {
        if (TextUtils.isEmpty(type)) return getPreferredThemeName();

        switch (type){

            case "jewelry":
                return "jewelry";

            case "lab_grown_diamond":
            case "lab-grown":
            case "lab_grown_diamonds":
                return "lab_grown_diamond";

            case "diamond":
            case "diamonds":
                return "diamond";

            case "gemstones":
            case "gemstone":
                return "gemstone";

            default:
                return getPreferredThemeName();
        }
    }

    public static int getPreferredTheme() {
        SharedPreferences pref = DataModule.application.getSharedPreferences("ADMIN_PREFERENCES", 0);
        // When THEME_MODE is unset, the code comes from the user's default stock item type, or 0
        // when that type is empty or not listed.
        if (pref.contains("THEME_MODE")) return pref.getInt("THEME_MODE", 0);
        return Math.max(getThemeCode(SignedUser.getDefaultStockItemType()), 0);
    }

    public static void clearPreferredTheme(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("ADMIN_PREFERENCES", 0).edit();
        editor.remove("THEME_MODE");
        editor.apply();
    }

    /**
     * Instance method, unlike the rest; it maps the keys produced by getPreferredThemeString back
     * to names, treating unknown keys as "diamond". A null productType throws NullPointerException
     * from the string switch.
     */
    public String getProductThemeName(String productType){
        switch (productType){
            case "menu_jewelry":
               return "jewelry";

            case "menu_retail":
                return "diamond";

            case "menu_gems":
                return "gemstone";

            case "menu_retail_lab_grown":
                return "lab_grown_diamond";
            default: return "diamond";
        }
    }


    /**
     * Unknown codes keep the initial "menu_retail", the same key as code 0.
     */
    public static String getPreferredThemeString(int theme) {
        String productType = "menu_retail";
        switch (theme) {
            case 0:
                productType = "menu_retail";
                break;
            case 1:
                productType = "menu_gems";
                break;
            case 2:
                productType = "menu_jewelry";
                break;
            case 3:
                productType = "menu_retail_lab_grown";
                break;
        }
        return productType;
    }
}
