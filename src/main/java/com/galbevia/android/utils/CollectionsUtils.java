/*
 * Maps product type strings (diamond, gemstone, jewelry and three lab-grown spellings) to display
 * values: an icon, a label, a button code, a stroke color, and the request parameters for adding
 * an item to a collection. Each helper is a stateless switch on the type string, and each method
 * picks its own fallback for unknown types. getCollectionParams and getType both read
 * SignedUser.showUnifiedFavorite to decide whether the mix favorite type is sent.
 */
package com.galbevia.android.utils;

import android.graphics.drawable.Drawable;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.UnifiedFavorite;
import com.sylelia.android.data.VdbColors;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class CollectionsUtils {
    /**
     * Sorts ascending by order; Integer.compare avoids the overflow that subtracting two large
     * ints could cause.
     */
    public static final Comparator<UnifiedFavorite> BY_ORDER = (left, right) -> Integer.compare(left.order, right.order);

    /**
     * Fetches a ParcelUtils instance for the type, then picks the icon getter by type; any type
     * not listed, including jewelry, gets the jewelry icon. A null type throws
     * NullPointerException from the string switch.
     */
    public static Drawable getDrawableSource(String productType) {
        Drawable drawableRes;
        switch (productType) {
            case "diamond":
                drawableRes = ParcelUtils.Companion.getInstance(productType).getDiamondProductIcon();
                break;
            case "gemstone":
                drawableRes = ParcelUtils.Companion.getInstance(productType).getGemstoneProductIcon();
                break;
            case "lab_grown_diamonds":
            case "lab_grown":
            case "lab_grown_diamond":
                drawableRes = ParcelUtils.Companion.getInstance(productType).getLabgrownProductIcon();
                break;
            default:
                drawableRes = ParcelUtils.Companion.getInstance(productType).getJewelryProductIcon();
                break;
        }
        return drawableRes;
    }

    /**
     * Unknown types return an empty string rather than a label.
     */
    public static String getProductName(String productType) {
        switch (productType) {
            case "diamond":
                return "Diamonds";
            case "gemstone":
                return "Gemstones";
            case "lab_grown_diamonds":
            case "lab_grown":
            case "lab_grown_diamond":
                return "Lab-Grown Diamonds";
            case "jewelry":
                return "Jewelry";
            default:
                return "";
        }
    }

    /**
     * Unknown types fall through the switch and get the same code as diamond, so 60 is returned
     * both for diamond and for anything unlisted.
     */
    public static int buttonType(String productType) {
        switch (productType) {
            case "diamond":
                return 60;
            case "lab_grown_diamonds":
            case "lab_grown":
            case "lab_grown_diamond":
                return 63;
            case "gemstone":
                return 61;
            case "jewelry":
                return 62;
        }

        // Default value, diamond
        return 60;
    }

    public static int getStrokeColorForParentContainer(VdbColors vdbColors, String value, boolean isCollectionType) {
        int strokeColor;
        // Outside a collection the vdbColors argument is ignored, and the off-icon color comes
        // from CustomSettings for the given value. Inside a collection the color comes from
        // vdbColors by type, with the diamond color for unknown types.
        if (!isCollectionType) {
            strokeColor = CustomSettings.getColors(value).menu_button_product_off_icon;
        } else {
            switch (value) {
                case "diamond":
                    strokeColor = vdbColors.menu_switch_diam;
                    break;
                case "gemstone":
                    strokeColor = vdbColors.menu_switch_gem;
                    break;
                case "jewelry":
                    strokeColor = vdbColors.menu_switch_jew;
                    break;
                case "lab_grown_diamonds":
                case "lab_grown":
                case "lab_grown_diamond":
                    strokeColor = vdbColors.menu_switch_lab;
                    break;
                default:
                    strokeColor = vdbColors.menu_switch_diam;
                    break;
            }
        }
        return strokeColor;
    }

    /**
     * Key values of the return map are what should be passed as parameters to collections request
     *
     * @param productType Product type of the selected item
     * @param item        Id of the item which we are trying to add to collection (diamond, gemstone, or jewelry stock item)
     * @return Key value map, with valid params for current product type
     */
    public static Map<String, Object> getCollectionParams(String productType, int item) {
        Map<String, Object> requestParams = new HashMap<>();
        // When unified favorites are on, the request is tagged with the mix type before the
        // type-specific id is added.
        if (SignedUser.showUnifiedFavorite()) {
            requestParams.put("favorite[type]", "mix");
        }
        switch (productType) {
            case "diamond":
                requestParams.put("favorite[diamond_id]", item);
                break;
            case "gemstone":
                requestParams.put("favorite[gemstone_id]", item);
                break;
            // Lab-grown stones reuse the diamond id key and add a lab_grown flag. Example with
            // unified favorites on: type lab_grown_diamond and item 42 give favorite[type]=mix,
            // favorite[diamond_id]=42 and favorite[lab_grown]=true. Types not listed add no id
            // entry.
            case "lab_grown_diamond":
                requestParams.put("favorite[diamond_id]", item);
                requestParams.put("favorite[lab_grown]", true);
                break;
            case "jewelry":
                requestParams.put("favorite[stock_item_id]", item);
                break;
        }

        return requestParams;
    }

    /**
     * Returns the same mix value that getCollectionParams puts under favorite[type], or an empty
     * string when unified favorites are off.
     */
    public static String getType() {
        if (SignedUser.showUnifiedFavorite()) {
            return "mix";
        } else {
            return "";
        }
    }
}
