/*
 * Static helpers that format prices and numbers in the current locale, pick labels by price mode,
 * split, join and check email lists, and turn a URL query string with bracketed keys into nested
 * JSON. Price helpers read SignedUser (currency symbol, round-off flag) and LocaleUtils on every
 * call. Query parsing makes a flat key/value pass, splits each key into path segments, builds one
 * nested object per key from the innermost segment outward, and merges it into the result.
 */
package com.sylelia.android.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Matches one bracketed segment, so in "filter[color][]" it finds "[color]" and then "[]".
     */
    private static final String keyPatternRegex = "(\\[[^]]*])";

    /**
     * Fraction digits stay between the two bounds and grouping follows the locale; 1234.5 with
     * maximum 2 and minimum 0 gives "1,234.5" in an English locale.
     */
    public static String getFormattedValue(Float value, int maximumFractionDigits, int minimumFractionDigits) {
        NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
        numberFormat.setMaximumFractionDigits(maximumFractionDigits);
        numberFormat.setMinimumFractionDigits(minimumFractionDigits);
        return numberFormat.format(value);
    }

    public static String getFormattedValue(double inputPrice) {
        NumberFormat numberFormat = NumberFormat.getInstance(LocaleUtils.getInstance().getCurrentLocale());
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        return numberFormat.format(inputPrice);
    }

    /**
     * Returns "request" when either the retail buy-request check or the purchase-agent check
     * passes for this mode, otherwise "memo".
     */
    public static String getMemoString(int priceMode) {
        String memoText = "memo";
        if (SignedUser.isRetailBuyRequestAndOrangeMode(priceMode) || SignedUser.isPurchaseAgentAndOrangeMode(priceMode)) {
            memoText = "request";
        }
        return memoText;
    }

    public static String getMemoStringForPurchasingAgent(int priceMode){
        String memoText = "memo";
        if (SignedUser.isPurchaseAgentAndOrangeMode(priceMode)){
            memoText = "request";
        }
        return memoText;
    }

    /**
     * The purchase-agent wording needs a signed-in purchase agent and the ORANGE mode; with no
     * signed-in user the standard message is used.
     */
    public static String getSalesPersonMessage(Context context, String salesPersonDisplayName, int priceMode){
        if (SignedUser.getUser() != null) {
            if (SignedUser.getUser().isPurchaseAgent() && priceMode == PriceMode.ORANGE) {
                return context.getString(R.string.salesperson_message_for_pa, salesPersonDisplayName);
            } else {
                return context.getString(R.string.salesperson_message, salesPersonDisplayName);
            }
        } else {
            return context.getString(R.string.salesperson_message, salesPersonDisplayName);
        }
    }

    /**
     * A lone "." counts as no input; the argument must be non-null since equals is called on it.
     */
    public static String formatEmptyString(String userInput){
        if(userInput.equals(".")){
            return "";
        } else {
            return userInput;
        }
    }

    /**
     * Zero prints "-". Decimals are dropped when round-off is on or the type is exactly "jewelry".
     * The symbol is prefixed with no space, and unboxing makes a null price throw.
     */
    public static String getOfferedPriceCurrencyFormattedValue(Double price, int priceMode, String productType, String currencySymbol) {
        if (price == 0d)
            return "-";

        if (SignedUser.showRoundOffPrices() || TextUtils.equals(productType, "jewelry")) {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", currencySymbol,
                    Utils.noDecimalFormatter().format(price));
        } else {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", currencySymbol,
                    Utils.doubleDecimalFormatter().format(price));
        }
    }

    public static String getOfferedPriceCurrencyFormattedValue(Double price, int priceMode, String productType) {
        return getOfferedPriceCurrencyFormattedValue(price, priceMode, productType, SignedUser.getCurrencySymbol(priceMode));
    }

    public static String getCurrencyFormattedValue(Double price, int priceMode, String productType) {
        boolean isJewelry = TextUtils.equals(productType, "jewelry");
        if (price == 0d)
            return "-";

        if (SignedUser.showRoundOffPrices() || isJewelry) {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(priceMode),
                    Utils.noDecimalFormatter().format(price));
        } else {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(priceMode),
                    Utils.doubleDecimalFormatter().format(price));
        }
    }

    /**
     * Null or empty text prints "-"; other text is always printed without decimals, whatever the
     * round-off setting.
     */
    public static String getCurrencyFormattedPricePerCaratValue(String price, int priceMode) {
        if (TextUtils.isEmpty(price)) {
            return "-";
        }

        Double priceValue = DoubleUtils.Companion.getDoubleValue(price);
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(priceMode),
                Utils.noDecimalFormatter().format(priceValue));
    }

    /**
     * Only null or empty text maps to "-"; the text "0" is parsed and printed as a number.
     */
    public static String getCurrencyFormattedValue(String price, int priceMode, boolean isJewelry) {

        if (TextUtils.isEmpty(price)) {
            return "-";
        }

        Double priceValue = DoubleUtils.Companion.getDoubleValue(price);

        if (SignedUser.showRoundOffPrices() || isJewelry) {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(priceMode),
                    Utils.noDecimalFormatter().format(priceValue));
        } else {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s",SignedUser.getCurrencySymbol(priceMode),
                    Utils.doubleDecimalFormatter().format(priceValue));
        }
    }

    /**
     * No symbol or grouping. With round-off or jewelry, Math.round gives a whole number (12.5
     * gives "13"); otherwise two decimals with the locale's separator (12.3 gives "12.30").
     */
    public static String getUnformattedPriceValue(double price, boolean isJewelry) {
        if (SignedUser.showRoundOffPrices() || isJewelry) {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s",
                    Math.round(price));
        } else {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.2f", price);
        }
    }

    public static String getUnformattedPriceWithoutDecimal(double priceValue) {
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s",
                Math.round(priceValue));
    }

    public static String getUnformattedValueInDoubleDecimal(double value){
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.2f", value);
    }

    /**
     * -3.5 becomes "- 3.50"; updateHyphenFormattedValue removes the space again.
     */
    public static String getDoubleDecimalValueWithSpace(double inputValue) {
        String updatedValue = String.format(LocaleUtils.getInstance().getCurrentLocale(),
                "%.2f", inputValue);
        if (updatedValue.startsWith("-")) {
            updatedValue = updatedValue.replace("-", "- ");
        }
        return updatedValue;
    }

    public static String updateHyphenFormattedValue(String inputValue) {
        if (!TextUtils.isEmpty(inputValue)) {
            return inputValue.replace("- ", "-");
        }
        return inputValue;
    }

    /**
     * Skipped when "- " is already present, so a second call adds no extra space.
     */
    public static String hyphenFormattedValueWithSpace(String inputValue) {
        if (!TextUtils.isEmpty(inputValue) && !inputValue.contains("- ")) {
            return inputValue.replace("-", "- ");
        }
        return inputValue;
    }

    public static String getEmail(String[] emails) {
        StringBuilder email = new StringBuilder();
        try {
            for (String e : emails) {
                email.append(e).append(";");
            }
            email = new StringBuilder(email.substring(0, email.length() - 1));
        } catch (Exception ignored) {
            return "";
        }

        return email.toString();
    }

    /**
     * The first entry whose order is 1 wins; none gives "".
     */
    public static String getImageUrl(List<AuctionItem.Media> media) {
        for (AuctionItem.Media m : media)
            if (m.order == 1)
                return m.link;

        return "";
    }

    public static String[] getEmails(String value) {
        return value.split("\\s+|, *|; *");
    }

    /**
     * "filter[color][]=red&filter[color][]=blue&sort[by]=price" gives
     * {"filter":{"color":["red","blue"]},"sort":{"by":"price"}}. Values stay raw text, with no
     * percent-decoding.
     */
    public static JsonObject getJsonFromQuery(String query) {
        JsonObject finalJson = new JsonObject();
        JsonObject jsonObject;

        if (query == null || query.trim().isEmpty()) {
            return finalJson;
        }

        jsonObject = getKeyValuePairObject(query);
        for (String key : jsonObject.keySet()) {
            if (key != null && !key.trim().isEmpty()) {
                JsonElement value = jsonObject.get(key);
                JsonElement individualItemJsonObject = getIndividualItemJsonObject(key, value);
                mergeIndividualItemJsonObject(finalJson, individualItemJsonObject);
            }
        }
        return finalJson;
    }

    /**
     * Pairs split at the first "=" only, so "a=b=c" keeps "b=c" and a pair without "=" gets "".
     * "k=1&k=2" gives ["1","2"].
     */
    private static JsonObject getKeyValuePairObject(String query) {
        JsonObject jsonData = new JsonObject();
        String[] keyValuePairs = query.split("&");
        for (String pair : keyValuePairs) {
            String[] keyValue = pair.split("=", 2);
            String paramKey = keyValue[0];
            String value = keyValue.length < 2 ? "" : keyValue[1];

            if (jsonData.has(paramKey)) {
                JsonArray jsonArray = new JsonArray();
                JsonElement jsonEle = jsonData.get(paramKey);
                if (jsonEle instanceof JsonArray) {
                    for (int i = 0; i < ((JsonArray) jsonEle).size(); i++) {
                        JsonElement element = ((JsonArray) jsonEle).get(i);
                        jsonArray.add(element);
                    }
                } else {
                    jsonArray.add(jsonData.get(paramKey));
                }
                jsonArray.add(value);
                jsonData.remove(paramKey);
                jsonData.add(paramKey, jsonArray);
            } else {
                jsonData.addProperty(paramKey, value);
            }
        }
        return jsonData;
    }

    /**
     * A key with no bracketed segment gets an empty segment list, so its value becomes an empty
     * object and adds nothing.
     */
    private static JsonObject getIndividualItemJsonObject(String key, JsonElement value) {
        JsonArray jsonArray = new JsonArray();

        Pattern keyRegex = Pattern.compile(keyPatternRegex);
        Matcher keysMatcherCount = keyRegex.matcher(key);

        // Adding first index key
        if (keysMatcherCount.find()) {
            jsonArray.add(key.substring(0, keysMatcherCount.start()));
        }

        // Adding all remaining keys which are in between square brackets [] of key
        Pattern keyRegex1 = Pattern.compile(keyPatternRegex);
        Matcher keysMatcher = keyRegex1.matcher(key);
        while (keysMatcher.find()) {
            jsonArray.add(keysMatcher.group());
        }

        return getJsonBasedOnKeysArray(jsonArray, value);
    }

    /**
     * Wraps from the last segment to the first: for "filter","[color]","[]" and "red", "[]" gives
     * ["red"], then {"color":["red"]}, then {"filter":{...}}. A non-object outcome returns an
     * empty object.
     */
    private static JsonObject getJsonBasedOnKeysArray(JsonArray keysArray, JsonElement value) {
        JsonElement finalJson = value;
        JsonObject json;
        JsonArray jsonArr;
        for (int i = keysArray.size() - 1; i >= 0; i--) {
            String key = keysArray.get(i).getAsString();
            if (key.equals("[]")) {
                // At the innermost step an array value from a repeated key is reused, not wrapped
                // again.
                if (finalJson instanceof JsonArray) {
                    finalJson = value;
                } else {
                    jsonArr = new JsonArray();
                    jsonArr.add(finalJson);
                    finalJson = jsonArr;
                }
            } else {
                json = new JsonObject();
                if (key.charAt(0) == '[' && key.charAt(key.length() - 1) == ']') {
                    key = key.substring(1, key.length() - 1);
                }
                json.add(key, finalJson);
                finalJson = json;
            }
        }

        if (finalJson instanceof JsonObject) {
            return (JsonObject) finalJson;
        } else {
            return new JsonObject();
        }
    }

    /**
     * Merges in place. Objects merge key by key, recursing on shared keys; arrays recurse into
     * paired objects at the same index and append other items. Other pairings keep the existing
     * value, so {"a":{"x":"1"}} plus {"a":{"y":"2"}} gives {"a":{"x":"1","y":"2"}}.
     */
    private static void mergeIndividualItemJsonObject(JsonElement parentSearchJson, JsonElement individualItemJsonObject) {

        if (parentSearchJson instanceof JsonArray && individualItemJsonObject instanceof JsonArray) {

            for (int i = 0; i < individualItemJsonObject.getAsJsonArray().size(); i++) {
                JsonElement item = ((JsonArray) individualItemJsonObject).get(i);
                if (i < ((JsonArray) parentSearchJson).size()) {
                    JsonElement prevItem = ((JsonArray) parentSearchJson).get(i);
                    if (prevItem instanceof JsonObject && item instanceof JsonObject) {

                        mergeIndividualItemJsonObject(prevItem, item);
                    } else {
                        ((JsonArray) parentSearchJson).add(item);
                    }
                } else {
                    ((JsonArray) parentSearchJson).add(item);
                }
            }
        }

        if (parentSearchJson instanceof JsonObject && individualItemJsonObject instanceof JsonObject) {
            for (String otherKey : individualItemJsonObject.getAsJsonObject().keySet()) {
                JsonElement otherValue = individualItemJsonObject.getAsJsonObject().get(otherKey);
                if (parentSearchJson.getAsJsonObject().has(otherKey)) {
                    mergeIndividualItemJsonObject(parentSearchJson.getAsJsonObject().get(otherKey), otherValue);
                } else {
                    parentSearchJson.getAsJsonObject().add(otherKey, otherValue);
                }
            }
        }
    }

    /**
     * Stops at the first address failing a whole, case-insensitive match on Android's email
     * pattern; an empty array returns true.
     */
    public static boolean isMailValid(String[] emails) {
        for (String email : emails) {
            Pattern emailPattern = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE);
            Matcher m = emailPattern.matcher(email);

            if (!m.matches() || TextUtils.isEmpty(email))
                return false;
        }
        return true;
    }

    public static boolean isMailValid(String email) {
        Pattern emailPattern = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE);
        Matcher m = emailPattern.matcher(email);

        return m.matches() && !TextUtils.isEmpty(email);
    }

    /**
     * "1,234.50" becomes "1234.50"; spaces or periods used for grouping stay.
     */
    public static String removeCommaFromString(String valueWithDecimal) {
        return valueWithDecimal.replaceAll(",", "");
    }
}
