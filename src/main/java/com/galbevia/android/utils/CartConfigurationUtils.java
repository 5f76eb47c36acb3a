/*
 * Decides whether a jewelry item can be configured and whether the cart icon shows. It combines
 * the signed-in user's settings, some of them read for a given price mode, with string checks on
 * the item's category and customization type.
 */
package com.galbevia.android.utils;

import android.text.TextUtils;

import com.sylelia.android.data.Item;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SignedUser;

public class CartConfigurationUtils {

    public static boolean isConfigurable(int appLastPriceModePublic, String category, String isCustomizable) {
        boolean isActiveCart = SignedUser.showShoppingCartFeature(appLastPriceModePublic);
        boolean isOrderCard = SignedUser.isOrderCardEnabled(appLastPriceModePublic);
        try {
            // Returns true only when the category is exactly "jewelry", isCustomizable is
            // non-empty, and either the order card or the shopping cart is enabled for the given
            // price mode. Any exception inside this block yields false.
            if (TextUtils.equals(category, "jewelry")) {
                if (!TextUtils.isEmpty(isCustomizable)) {
                    if (isOrderCard || isActiveCart) {
                        return true;
                    }
                }
            }
        }catch (Exception e){
            // nothing to do here
        }
        return false;
    }

    /*ITEMS CONFIGURATION */
    public static boolean configuredItemWithDynamicPrice(Item itemResponse) {
        return SignedUser.allowJewelryItemConfiguration() && TextUtils.equals(itemResponse.isCustomizable(), "dynamic_price");
    }

    public static boolean configuredItemWithStaticPrice(Item itemResponse) {
        return SignedUser.jewelryConfigurationWithoutPrices() && TextUtils.equals(itemResponse.isCustomizable(), "static_price");
    }

    public static boolean nonConfiguredItem(Item itemResponse) {
        // A null or empty display configuration counts as not configured.
        return (itemResponse.getDisplayConfiguration() == null || itemResponse.getDisplayConfiguration().size() == 0);
    }

    public static boolean cartIconConfigured(int mPriceMode, String category) {
        // Configuration without prices counts only in PriceMode.ORANGE, while the other two flags
        // count in any mode.
        return (TextUtils.equals(category, "jewelry")
                && (
                SignedUser.allowJewelryItemConfiguration()
                        || (SignedUser.jewelryConfigurationWithoutPrices() && mPriceMode == PriceMode.ORANGE)
                        || SignedUser.showShoppingCartFeature(mPriceMode)
        ));
    }
}
