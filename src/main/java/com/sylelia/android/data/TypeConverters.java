/*
 * Converts models and lists to and from JSON text in matching pairs, both through the same Gson
 * from ClassUtils.getGsonWithoutExpose, so the write and read forms always agree. Each to-text
 * method returns null for null input instead of the text "null". Each from-text method hands its
 * input straight to Gson, which returns null for null or empty text and throws on malformed JSON.
 */
package com.sylelia.android.data;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TypeConverters {

    /**
     * No null guard here; a null string yields a null User from Gson.
     */
    public static User userFromString(String value) {
        return ClassUtils.getGsonWithoutExpose().fromJson(value, User.class);
    }

    public static String userToString(User user) {
        if (user == null) {
            return null;
        }
        return ClassUtils.getGsonWithoutExpose().toJson(user);
    }

    /**
     * The TypeToken keeps the element type, so serialization and the matching reader agree on a
     * list of integers.
     */
    public static String integerListToString(List<Integer> integerList) {
        if (integerList == null) {
            return null;
        }
        return ClassUtils.getGsonWithoutExpose().toJson(integerList, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * Without the TypeToken Gson would not know the element type and could build numbers as
     * doubles; with it every element comes back as an Integer.
     */
    public static List<Integer> stringToListInteger(String jsonIntegerList) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonIntegerList, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * Asking for ArrayList makes Gson build that concrete class, matching the parameter type of
     * hamburgerMenuItemListToString.
     */
    public static ArrayList<HamburgerMenu.HamburgerMenuItem> stringToHamburgerMenuItemList(String jsonHambergerMenuItemList) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonHambergerMenuItemList, new TypeToken<ArrayList<HamburgerMenu.HamburgerMenuItem>>() {
        }.getType());
    }


    public static String hamburgerMenuItemListToString(ArrayList<HamburgerMenu.HamburgerMenuItem> hamburgerMenuItemList) {
        if (hamburgerMenuItemList == null) {
            return null;
        }
        return ClassUtils.getGsonWithoutExpose().toJson(hamburgerMenuItemList, new TypeToken<ArrayList<HamburgerMenu.HamburgerMenuItem>>() {
        }.getType());
    }

    public static String stringListToString(List<String> strList) {
        if (strList == null) {
            return null;
        }
        return ClassUtils.getGsonWithoutExpose().toJson(strList, new TypeToken<List<String>>() {
        }.getType());
    }

    public static List<String> stringToStringList(String jsonStringList) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonStringList, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Each element is written by Gson's reflection over NewLocation's fields.
     */
    public static String newLocationListToString(List<NewLocation> newLocationList) {
        if (newLocationList == null) {
            return null;
        }

        return ClassUtils.getGsonWithoutExpose().toJson(newLocationList, new TypeToken<List<NewLocation>>() {
        }.getType());
    }

    public static List<NewLocation> stringToNewLocationList(String jsonNewLocationListString) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonNewLocationListString, new TypeToken<List<NewLocation>>() {
        }.getType());
    }

    public static String mediaListToString(List<AuctionItem.Media> media) {
        if (media == null) {
            return null;
        }
        return ClassUtils.getGsonWithoutExpose().toJson(media, new TypeToken<List<AuctionItem.Media>>() {
        }.getType());
    }

    public static List<AuctionItem.Media> stringToMediaList(String jsonMediaListString) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonMediaListString, new TypeToken<List<AuctionItem.Media>>() {
        }.getType());
    }

    /**
     * For a non-generic class this TypeToken behaves like passing NewLocation.class.
     */
    public static String newLocationToString(NewLocation newLocation) {
        if (newLocation == null) {
            return null;
        }

        return ClassUtils.getGsonWithoutExpose().toJson(newLocation, new TypeToken<NewLocation>() {
        }.getType());
    }

    public static NewLocation stringToNewLocation(String jsonNewLocationString) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonNewLocationString, new TypeToken<NewLocation>() {
        }.getType());
    }

    /**
     * A JsonObject is written as its own tree, so the text is exactly the JSON it holds.
     */
    public static String jsonObjectToString(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        return ClassUtils.getGsonWithoutExpose().toJson(jsonObject, new TypeToken<JsonObject>() {
        }.getType());
    }

    /**
     * Reads text back into a JsonObject tree; text whose top level is not an object makes Gson
     * throw.
     */
    public static JsonObject stringToJsonObject(String jsonObject) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonObject, new TypeToken<JsonObject>() {
        }.getType());
    }

    public static String customThemeToString(CustomTheme customTheme) {
        if (customTheme == null) {
            return null;
        }
        return ClassUtils.getGsonWithoutExpose().toJson(customTheme, new TypeToken<CustomTheme>() {
        }.getType());
    }

    /**
     * Pairs with customThemeToString; both must use the same Gson for the fields to round-trip.
     */
    public static CustomTheme stringToCustomTheme(String jsonCustomTheme) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonCustomTheme, new TypeToken<CustomTheme>() {
        }.getType());
    }

    public static String menuToString(CustomMenu.Menu menu) {
        if (menu == null) {
            return null;
        }
        return ClassUtils.getGsonWithoutExpose().toJson(menu, new TypeToken<CustomMenu.Menu>() {
        }.getType());
    }

    public static CustomMenu.Menu stringToMenu(String jsonMenu) {
        return ClassUtils.getGsonWithoutExpose().fromJson(jsonMenu, new TypeToken<CustomMenu.Menu>() {
        }.getType());
    }
}
