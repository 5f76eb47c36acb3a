/*
 * Formats price values for display through the shared formatters in Utils. The string variants
 * read their input through FloatUtils and return an empty string when it yields zero, while
 * getRoundOffPrice takes a float, returns "-" for zero and puts a currency symbol first.
 */
package com.galbevia.android.utils;

import android.text.TextUtils;

import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.Utils;

public class PriceUtils {
    public static String getAuctionFormattedPrice(String price) {
        long value = FloatUtils.getLongValue(price);
        if (value == 0)
            return "";
        
        return Utils.noDecimalFormatter().format(value);
    }
    
    public static String getFloatingFormattedPrice(String amt) {
        float price = FloatUtils.getFloatValue(amt);
        if (price == 0)
            return "";
        return Utils.doubleDecimalFormatter().format(price);
    }

    /**
     * A non-empty currencySymbol wins over the symbol looked up by currencyId; noDecimalFormatter
     * is used when SignedUser asks for rounded prices or the type is "jewelry",
     * doubleDecimalFormatter otherwise.
     */
    public static String getRoundOffPrice(int currencyId, float price, String type,  String currencySymbol){
        if (price == 0){
            return "-";
        }
        return String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s",
                TextUtils.isEmpty(currencySymbol) ? SignedUser.getCurrencySymbol(currencyId) : currencySymbol,
                (SignedUser.showRoundOffPrices() || TextUtils.equals(type, "jewelry")) ? Utils.noDecimalFormatter().format(price) :
                        Utils.doubleDecimalFormatter().format(price));
    }
}
