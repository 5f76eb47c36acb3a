/*
 * Static helpers that read the custom menu configured for each product type through
 * CustomSettings. From it they pick labels and decide whether fields, buttons and payment types
 * show on buy, bulk-request and quote flows. They also fill ordered label-to-value maps for item
 * rows, keep lazily cached number formatters, and check Do Not Disturb, notification permission
 * and URL encoding. Most lookups follow one pattern: find the first menu item whose name equals a
 * key, then test its price modes against DataUtils.getPriceModeString. When nothing matches, they
 * fall back to a translated default from getDefaultValue.
 */
package com.sylelia.android.data;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.List;

public class Utils {

    /**
     * Public mutable static flags: there is one copy per loaded class, so a value set by one
     * caller is seen by every other caller until something resets it.
     */
    public static boolean is_MORE_W, is_SHAPE_W, is_COLOR_W, is_CLARITY_W, is_LAB_W, is_METAL_W, is_SUPPLIER_W;
    public static boolean is_LOCATION_SUPPLIER_W, is_LOCATION_W, is_FANCY_COLOR_W, is_CPS_W;
    public static boolean is_TYPE_W, is_ORIGIN_W, is_FLUOR_W, is_HEART_ARROWS_W, is_ARGYLE_W, is_BRANDS_W, is_TIER_M_W;
    public static boolean is_Carat, is_Budget, is_Treatment, is_Depth;
    public static boolean is_meas_length_from,is_meas_length_to,is_meas_width_from,is_meas_width_to,is_meas_depth_from,
            is_meas_depth_to,is_meas_ratio_from,is_meas_ratio_to,is_min_maxDepth,is_min_maxTable,is_min_maxBudget,
            is_minCarat, is_minPricePerCarat;

    /**
     * Drops the final char, so "1,2," becomes "1,2"; a null or empty input is returned as is
     * rather than throwing.
     */
    public static String removeLastCharacter(String str) {
        String result = str;
        if (!TextUtils.isEmpty(str)) {
            result = str.substring(0, str.length() - 1);
        }
        return result;
    }

    /**
     * Cached instance created on first use by decimalFormat(); every caller shares this one
     * object.
     */
    private static DecimalFormat decimalFormat;

    /**
     * Pattern "#.##" keeps at most two fraction digits and no trailing zeros, so 3.5 formats as
     * "3.5" and 3.456 as "3.46"; built from a pattern alone, it takes its symbols from the default
     * locale, not from LocaleUtils.
     */
    public static DecimalFormat decimalFormat() {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("#.##");
        }
        return decimalFormat;
    }

    /**
     * Uses the locale from LocaleUtils for the decimal separator, so 3.14f gives "3.1" in an
     * English locale and "3,1" in a locale that uses a comma.
     */
    public static String decimalRoundFormat(float val) {
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.1f", val);
    }

    /**
     * Cached by doubleDecimalFormatter(); the locale is captured on the first call, so a later
     * change of the current locale does not reach this instance.
     */
    private static DecimalFormat doubleDecimalFormat;

    /**
     * Fixes fraction digits at exactly two and keeps the locale's grouping, so 1234.5 becomes
     * "1,234.50" in an English locale.
     */
    public static DecimalFormat doubleDecimalFormatter() {
        if (doubleDecimalFormat == null) {
            doubleDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleUtils.getInstance().getCurrentLocale());
            doubleDecimalFormat.setMaximumFractionDigits(2);
            doubleDecimalFormat.setMinimumFractionDigits(2);
        }
        return doubleDecimalFormat;
    }

    /**
     * Cached by noDecimalFormatter(); like the two-decimal formatter, it keeps the locale it had
     * when first built.
     */
    private static DecimalFormat noDecimalFormat;

    /**
     * Zero fraction digits with HALF_UP rounding, so 2.5 formats as "3" and 1234.4 as "1,234".
     */
    public static DecimalFormat noDecimalFormatter() {
        if (noDecimalFormat == null) {
            noDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleUtils.getInstance().getCurrentLocale());
            noDecimalFormat.setMaximumFractionDigits(0);
            noDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        }
        return noDecimalFormat;
    }

    /**
     * Null or empty gives 0; otherwise the trimmed text is parsed and capped at 99, so " 7 " gives
     * 7 and "150" gives 99. A negative such as "-5" passes through, and non-numeric or
     * whitespace-only text throws NumberFormatException.
     */
    public static int parseInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Math.min(Integer.parseInt(value.trim()), 99);
    }

    /**
     * Searches the parcel buy section of the product type's menu. The first item named Key decides
     * the result: its long name if its price modes include the current mode string, otherwise the
     * translated default. No section, or no item with that name, also gives the default.
     */
    public static String getParcelCustomizedValue(String product_type, String Key, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.getParcelBuyInit() != null && Key != null) {
            List<CustomMenu.MenuItem> items = menu.getParcelBuyInit().getMenuItems();
            String priceModeString = DataUtils.getPriceModeString(mPriceMode);
            for (CustomMenu.MenuItem item : items) {
                List<String> priceModes = item.getPriceModes();
                // Returns on the first name match, so any later item with the same name is never
                // looked at.
                if (TextUtils.equals(item.getName(), Key)) {
                    if (priceModes.contains(priceModeString)) {
                        return item.getLongName();
                    } else {
                        return getDefaultValue(Key, product_type);
                    }
                }
            }
        }
        return getDefaultValue(Key, product_type);
    }

    /**
     * Same lookup as getParcelCustomizedValue, but over the bulkRequest section, so a key can
     * carry a different label in each section.
     */
    public static String getBulkRequestCustomizedValue(String product_type, String Key, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.bulkRequest != null && Key != null) {
            List<CustomMenu.MenuItem> items = menu.bulkRequest.getMenuItems();
            String priceModeString = DataUtils.getPriceModeString(mPriceMode);
            for (CustomMenu.MenuItem item : items) {
                List<String> priceModes = item.getPriceModes();
                if (TextUtils.equals(item.getName(), Key)) {
                    if (priceModes.contains(priceModeString)) {
                        return item.getLongName();
                    } else {
                        return getDefaultValue(Key, product_type);
                    }
                }
            }
        }
        return getDefaultValue(Key, product_type);
    }

    /**
     * Returns true only when the bulkRequest section holds an item named Key whose price modes
     * include the current mode. A missing section, a missing key or a non-matching mode all give
     * false.
     */
    public static boolean hideKey(String product_type, String Key, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.bulkRequest != null && Key != null) {
            List<CustomMenu.MenuItem> items = menu.bulkRequest.getMenuItems();
            String priceModeString = DataUtils.getPriceModeString(mPriceMode);
            for (CustomMenu.MenuItem item : items) {
                List<String> priceModes = item.getPriceModes();
                if (TextUtils.equals(item.getName(), Key)) {
                    if (priceModes.contains(priceModeString)) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Differs from hideKey only when the key is found but its mode is not enabled. Then the result
     * is true if getDefaultValue has a non-empty translation for the key, so a known key such as
     * "Buy" can still report true. An unmatched key gives false.
     */
    public static boolean getBulkRequestCustomizedIconHide(String product_type, String Key, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.bulkRequest != null && Key != null) {
            List<CustomMenu.MenuItem> items = menu.bulkRequest.getMenuItems();
            String priceModeString = DataUtils.getPriceModeString(mPriceMode);
            for (CustomMenu.MenuItem item : items) {
                List<String> priceModes = item.getPriceModes();
                if (TextUtils.equals(item.getName(), Key)) {
                    if (priceModes.contains(priceModeString)) {
                        return true;
                    } else {
                        // An empty default means the key is not one of getDefaultValue's cases, or
                        // its translation is empty.
                        return !TextUtils.isEmpty(getDefaultValue(Key, product_type));
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps fixed keys to translated strings from LanguageTranslationManager. Any other key yields
     * "". Key must be non-null, since a switch on a null String throws NullPointerException.
     */
    public static String getDefaultValue(String Key, String mProductTypeString) {
        String title = "";
        switch (Key) {
            case "Number Of Items BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("num_of_items");
                break;
            case "Item Price BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("price");
                break;
            case "Discount BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("discount");
                break;
            case "Price Per Carat BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("price_per_carat");
                break;
            case "Total Price BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("total_price");
                break;
            case "Buy":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("buy");
                break;
            // This single key depends on the product type, delegating to getTitleDefaultValue;
            // every other case ignores mProductTypeString.
            case "Product Bulk List Custom Title BR":
                title = getTitleDefaultValue(mProductTypeString);
                break;
            case "Unified Bulk List Custom Title BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("bulk_request_list");
                break;
            case "BuyRequest":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("buy_request");
                break;
            case "ModifyBuyRequest":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("modify_buy_request");
                break;
            case "Stock BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("stockNumber");
                break;
            case "PlaceOffer":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("place_offer");
                break;
            case "Individual Offer Price Alert Message BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("individual_offer_price_edit_message");
                break;
            case "Total Listed Price BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("total_listed_price");
                break;
            case "Total Offer Price BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("total_offer_price");
                break;
            case "Total Offer Price Alert Message BR":
                title = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("total_offer_price_edit_message");
                break;
        }
        return title;
    }

    /**
     * The discount field shows unless the buyInit items, filtered to the current price mode,
     * include "InputFieldDiscount". So the item's presence hides the field, and a missing buyInit
     * section leaves it shown.
     */
    public static boolean showDiscountField(String product_type, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.buyInit != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(menu.buyInit.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                if (TextUtils.equals(item.getName(), "InputFieldDiscount")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same first-match lookup as getParcelCustomizedValue, applied to the sendQuoteButtons
     * section.
     */
    public static String getQuoteButtonCustomizedValue(String product_type, String Key, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.sendQuoteButtons != null && Key != null) {
            List<CustomMenu.MenuItem> items = menu.sendQuoteButtons.getMenuItems();
            String priceModeString = DataUtils.getPriceModeString(mPriceMode);
            for (CustomMenu.MenuItem item : items) {
                List<String> priceModes = item.getPriceModes();
                if (TextUtils.equals(item.getName(), Key)) {
                    if (priceModes.contains(priceModeString)) {
                        return item.getLongName();
                    } else {
                        return getDefaultValue(Key, product_type);
                    }
                }
            }
        }
        return getDefaultValue(Key, product_type);
    }

    /**
     * Same rule as showDiscountField, read from the quoteInit section: "InputFieldDiscount"
     * present for the current mode hides the field.
     */
    public static boolean showQuoteDiscountField(String product_type, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.quoteInit != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(menu.quoteInit.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                if (TextUtils.equals(item.getName(), "InputFieldDiscount")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The opposite default from the discount checks: the button shows only when "Send a Quote BRQ"
     * is among the mode-filtered quote buttons. A missing section gives false.
     */
    public static boolean showQuoteButton(String product_type, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.sendQuoteButtons != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(menu.sendQuoteButtons.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                if (TextUtils.equals("Send a Quote BRQ", item.getName().toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The caller passes the section itself. The result is false when a mode-filtered item matches
     * the payment type named by from, compared case-insensitively. For example, from "invoice"
     * with an item "PaymentTypeInvoice" hides it. The method dereferences from only while items
     * exist, so an empty list returns true without touching it.
     */
    public static boolean showPaymentType(CustomMenu.SearchItem buyInit, int mPriceMode, String from) {
        if (buyInit != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(buyInit.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                String paymentTypeName = item.getName();
                if ((TextUtils.equals(paymentTypeName, "PaymentTypeCashmemo") && from.equalsIgnoreCase("Cash Memo")) ||
                        (TextUtils.equals(paymentTypeName, "PaymentTypeInvoice") && from.equalsIgnoreCase("Invoice")) ||
                        (TextUtils.equals(paymentTypeName, "PaymentTypeCod") && from.equalsIgnoreCase("COD"))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A missing bulkRequest section shows the stock field. Once the section exists, the field
     * shows only if "Stock BR" survives the price-mode filter.
     */
    public static boolean showStockItemField(String product_type, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        if (menu.bulkRequest != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(menu.bulkRequest.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                if (TextUtils.equals(item.getName(), "Stock BR")) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives 1 for jewelry, and for gemstone 2 when the price shows, else 1. Other types count the
     * visible fields: 3 when all three show, 2 for any two (discount and total with no price also
     * gives 2), and 1 for at most one. The & operators bind tighter than ||, so each || joins one
     * pair.
     */
    public static int getColumnCount(String mProductTypeString, boolean showDiscountField, boolean showPriceField, boolean showTotalPriceField) {
        int columnCount = 1;
        switch (mProductTypeString) {
            case "gemstone":
                if (showPriceField) {
                    columnCount = 2;
                }
                break;
            case "jewelry":
                break;
            default:
                if (showDiscountField & showPriceField & showTotalPriceField) {
                    columnCount = 3;
                } else if (showDiscountField & showPriceField ||
                        (showDiscountField & showTotalPriceField) ||
                        showPriceField & showTotalPriceField) {
                    columnCount = 2;
                }
                break;
        }
        return columnCount;
    }

    /**
     * "lab_grown_diamond" and any unrecognised type both fall to the default lab-grown title.
     */
    public static String getTitleDefaultValue(String mProductTypeString) {
        String title_lang = "";
        switch (mProductTypeString) {
            case "diamond":
                title_lang = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("mined_diamonds_request_list");
                break;
            case "jewelry":
                title_lang = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("jewelry_request_list");
                break;
            case "gemstone":
                title_lang = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("gemstones_request_list");
                break;
            default:
                title_lang = LanguageTranslationManager.getInstance()
                        .getTranslatedValue("labgrown_diamonds_request_list");
                break;
        }
        return title_lang;
    }

    /**
     * Any stockType other than jewelry or gemstone, including both diamond kinds, uses the long
     * shape-and-colour title.
     */
    public static String getItemTitle(Item item, String stockType) {
        switch (stockType) {
            case "jewelry":
                return item.getShortTitle();
            case "gemstone":
                return item.getGemTitleWithNoPrice();
            default:
                return item.getLongShapeLongColorTitleWithNoPrice();
        }
    }

    /**
     * Clears the map first so one instance can be reused per row. LinkedHashMap keeps insertion
     * order, so entries display as discount, then price per carat, then total. Jewelry always gets
     * the total, whatever showPriceField says; an unknown product type leaves the map empty.
     */
    public static void setItemArrayMap(String product_type, String discountKey, String pricePerCartKey,
                                       String totalPriceKey, boolean showDiscountField, boolean showPpc, int mPriceMode,
                                       Item diamond, LinkedHashMap<String, String> arrayValues, boolean showPriceField) {
        arrayValues.clear();
        switch (product_type) {
            case "diamond":
            case "lab_grown_diamond":
                if (showDiscountField)
                    DataUtils.setDiscountForDiamonds(arrayValues, discountKey, diamond, diamond.getDiscountPercent());
                if (showPpc)
                    arrayValues.put(pricePerCartKey, diamond.getDiamondPricePerCarat(mPriceMode));
                if (showPriceField)
                    arrayValues.put(totalPriceKey, diamond.getDiamondTotalPrice(false, mPriceMode));
                break;
            case "jewelry":
                arrayValues.put(totalPriceKey, diamond.getDiamondTotalPrice(true, mPriceMode));
                break;
            case "gemstone":
                if (showPpc)
                    arrayValues.put(pricePerCartKey, diamond.getDiamondPricePerCarat(mPriceMode));
                if (showPriceField)
                    arrayValues.put(totalPriceKey, diamond.getDiamondTotalPrice(false, mPriceMode));
                break;
        }
    }

    /**
     * Fills the map in the fixed order count, total carat, price. Each entry goes in only when its
     * show flag is true, and the map is cleared first.
     */
    public static void setItemParcelArrayMap(StockRequest.StockItem item, String countKey, String totalCaratKey, String priceKey, boolean showItemCount,
                                             boolean showTotalCaratField, LinkedHashMap<String, String> arrayValues, boolean showPriceField, int mPriceMode) {
        arrayValues.clear();
        if (showItemCount) {
            arrayValues.put(countKey, String.valueOf(item.quantity));
        }

        if (showTotalCaratField) {
            // Double.parseDouble ignores locale, so offerSize must use '.' as its separator. "1.5"
            // becomes "1.50", or "1,50" in a comma locale, and non-numeric text throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(item.offerSize)) {
                arrayValues.put(totalCaratKey, String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.2f", Double.parseDouble(item.offerSize)));
            } else {
                arrayValues.put(totalCaratKey, "0.0");
            }
        }

        if (showPriceField) {
            if (!TextUtils.isEmpty(item.offer_total_sales_price)) {
                // Prefixes the currency symbol for the price mode, then picks the whole-number or
                // two-decimal formatter from showRoundOffPrices. If getFloatValue yields 1234.5
                // and the symbol is "$", that gives "$1,235" or "$1,234.50" in an English locale.
                // The empty fallback below is a bare "0.0" with no symbol.
                arrayValues.put(priceKey, String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s",
                        SignedUser.getCurrencySymbol(mPriceMode),
                        (SignedUser.showRoundOffPrices() ? noDecimalFormatter() : doubleDecimalFormatter()).format(FloatUtils.getFloatValue(item.offer_total_sales_price))));
            } else {
                arrayValues.put(priceKey, "0.0");
            }
        }
    }

    /**
     * Offered-price version of setItemArrayMap for an Item, with the same entry order. The offered
     * total takes its price-mode and flag arguments in the reverse order from
     * getDiamondTotalPrice. Jewelry again gets only the total, and unknown types leave the map
     * empty.
     */
    public static void setOfferedItemArrayMap(String product_type, String discountKey, String pricePerCartKey,
                                              String totalPriceKey, boolean showDiscountField, boolean showPpc, int mPriceMode,
                                              Item diamond, LinkedHashMap<String, String> arrayValues, boolean showPriceField) {
        arrayValues.clear();
        switch (product_type) {
            case "jewelry":
                arrayValues.put(totalPriceKey, diamond.getOfferedDiamondTotalPrice(mPriceMode, true));
                break;
            case "gemstone":
                if (showPpc)
                    arrayValues.put(pricePerCartKey, diamond.getDiamondOfferedPricePerCarat(mPriceMode));

                if (showPriceField)
                    arrayValues.put(totalPriceKey, diamond.getOfferedDiamondTotalPrice(mPriceMode, false));
                break;
            case "lab_grown_diamond":
            case "diamond":
                if (showDiscountField)
                    DataUtils.setDiscountForDiamonds(arrayValues, discountKey, diamond, diamond.getOfferedDiscountPercent());

                if (showPpc)
                    arrayValues.put(pricePerCartKey, diamond.getDiamondOfferedPricePerCarat(mPriceMode));

                if (showPriceField)
                    arrayValues.put(totalPriceKey, diamond.getOfferedDiamondTotalPrice(mPriceMode, false));
                break;
        }
    }



    /**
     * StockItem overload: values come from the stock item and are formatted through StringUtils
     * instead of Item getters. For gemstone and both diamond types, the total price is added
     * regardless of showPriceField.
     */
    public static void setOfferedItemArrayMap(String product_type, String discountKey, String pricePerCartKey, String totalPriceKey, boolean showDiscountField, boolean showPpc, int mPriceMode, StockRequest.StockItem item, LinkedHashMap<String, String> arrayValues, boolean showPriceField) {
        arrayValues.clear();
        switch (product_type) {
            case "jewelry":
                arrayValues.put(totalPriceKey, StringUtils.getCurrencyFormattedValue(item.getTotalOfferedPrice(), mPriceMode, true));
                break;
            case "gemstone":
                if (showPpc)
                    arrayValues.put(pricePerCartKey, StringUtils.getCurrencyFormattedPricePerCaratValue(item.getOfferedPricePerCarat(), mPriceMode));

                arrayValues.put(totalPriceKey, StringUtils.getCurrencyFormattedValue(item.getTotalOfferedPrice(), mPriceMode, false));
                break;
            case "lab_grown_diamond":
            case "diamond":
                if (showDiscountField) {
                    // The offered discount is parsed to a float and formatted by StringUtils, with
                    // "%" appended. It is then stored against the wrapped Item returned by
                    // getItem().
                    String discountPercent = StringUtils.getUnformattedValueInDoubleDecimal(FloatUtils.getFloatValue(item.getOfferedDiscount())) + "%";
                    DataUtils.setDiscountForDiamonds(arrayValues, discountKey, item.getItem(), discountPercent);
                }

                if (showPpc)
                    arrayValues.put(pricePerCartKey, StringUtils.getCurrencyFormattedPricePerCaratValue(item.getOfferedPricePerCarat(), mPriceMode));

                arrayValues.put(totalPriceKey, StringUtils.getCurrencyFormattedValue(item.getTotalOfferedPrice(), mPriceMode, false));
                break;
        }
    }

    /**
     * Looks up an item named item_type plus " pn", so "Ring" searches for "Ring pn", in the
     * ProductNames section returned by getSearchItem. It yields that item's long name, or "" when
     * the section or name is absent.
     */
    public static String getProductNameCustomizedValue(String product_type, String item_type) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        String item_name = item_type + " pn";
        CustomMenu.SearchItem productNames = menu.getSearchItem(menu.productNames, "ProductNames", product_type);
        if (productNames != null) {
            List<CustomMenu.MenuItem> columns = productNames.getMenuItems();
            for (CustomMenu.MenuItem item : columns) {
                if (TextUtils.equals(item.getName(), item_name)) {
                    return item.getLongName();
                }
            }
        }
        return "";
    }

    /**
     * Maps to the capitalised stock-type names; "diamond" and any unknown type give "Diamond", and
     * a null argument throws in the switch.
     */
    public static String getStockType(String mProductTypeString) {
        switch (mProductTypeString){
            case "gemstone":
                return "Gemstone";
            case "jewelry":
                return "Jewelry";
            case "lab_grown_diamond":
                return "LabGrownDiamond";
            default:
                return "Diamond";
        }
    }

    /**
     * True only when "PC DHV" is among the detailsHeaderView items for the current price mode; a
     * missing section hides the field.
     */
    public static boolean showPricePerCaratField(String product_type, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        CustomMenu.SearchItem detailsHeaderView = menu.detailsHeaderView;
        if (detailsHeaderView != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(detailsHeaderView.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                if (TextUtils.equals(item.getName(), "PC DHV"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Same check as showPricePerCaratField, but for "TotalPrice DHV".
     */
    public static boolean showPriceField(String product_type, int mPriceMode) {
        CustomMenu.Menu menu = CustomSettings.getCustomMenu(product_type);
        CustomMenu.SearchItem detailsHeaderView = menu.detailsHeaderView;
        if (detailsHeaderView != null) {
            List<CustomMenu.MenuItem> menuItems = DataUtils.filteredMenuItemsOnPriceMode(detailsHeaderView.getMenuItems(), mPriceMode);
            for (CustomMenu.MenuItem item : menuItems) {
                if (TextUtils.equals(item.getName(), "TotalPrice DHV"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Reads the global "zen_mode" setting; any non-zero value counts as Do Not Disturb being on.
     * If the setting is absent, the exception is logged and false is returned.
     */
    public static boolean isDNDEnabled(Context context) {
        boolean isDND = false;
        try {
            isDND = Settings.Global.getInt(context.getContentResolver(), "zen_mode") != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isDND;
    }

    /**
     * On API 26 and later, notifications count as enabled only if the app-level switch is on and
     * no channel has IMPORTANCE_NONE. One blocked channel makes the result false, while an app
     * with no channels passes. Older versions check only the app-level switch through
     * NotificationManagerCompat.
     */
    public static boolean isAppNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (!manager.areNotificationsEnabled()) {
                return false;
            }
            List<NotificationChannel> channelList = manager.getNotificationChannels();
            for (NotificationChannel channel : channelList) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE)
                    return false;
            }
        } else {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            if (!manager.areNotificationsEnabled()) {
                return false;
            }
        }
        return true;
    }

    // Encode the URL to take care of special characters
    public static String encodeUrl(String url) {
        // The result is "" only if UnsupportedEncodingException is thrown, which UTF-8, a charset
        // every Java runtime must support, does not trigger.
        String encoded = "";
        try {
            // URLEncoder applies form encoding to the whole string, so "a b/c" becomes "a+b%2Fc".
            // The result fits a single query value, not a full URL whose slashes and colons must
            // survive.
            encoded = URLEncoder.encode(url, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
