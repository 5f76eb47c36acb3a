/*
 * Holds one user's account profile and turns its JSON into typed answers for the app, with Gson
 * SerializedName annotations tying fields to server keys. Most queries read one key from the
 * feature_settings object and fall back to false, 0, an empty string or null when that object or
 * key is missing, by catching the NullPointerException that chaining on a missing element raises.
 * Several answers join such a flag with the current price mode (GREEN, WHITE or ORANGE from
 * PriceMode) or with app-wide state from SignedUser, CustomSettings and UserPreferences. A few
 * readers re-parse nested JSON on every call and store the result in a field: getMaxHoldHoursList
 * and availableCurrencies keep the previous value when parsing fails, while getStoneStatus
 * overwrites its map each time.
 */
package com.sylelia.android.data;

import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class User {

    private int id;
    private String name;
    private String email;
    private String company;
    private String markup_unit;
    @SerializedName("jbt_detail")
    private JbtDetail jbtDetail;
    /**
     * Read through getAllowedStockItemsTypes, which swaps null for an empty array, and
     * getDefaultStockItemType uses its first element as a fallback.
     */
    @SerializedName("allowed_stock_items_type")
    private JsonArray allowedStockItemsType;

    private String username;
    private boolean active;
    public boolean purchasing_agent_enabled;
    @SerializedName("pricing_group")
    private String pricingGroup;
    private String city;
    private String state;
    private String country;
    private String price_mode;
    /**
     * Read only through getOwnerInfo, which swaps null for an empty object, so lookups of label,
     * price_mode and show_owner_info return null and land in each caller's catch block.
     */
    @SerializedName("owner_info")
    private JsonObject ownerInfo;
    @SerializedName("owner_info_authentication_pin")
    private String ownerInfoAuthenticationPin;
    @SerializedName("default_stock_item_type")
    private String defaultStockItemType;
    private boolean company_has_salesperson;
    private String salesperson;
    private boolean has_custom_menu;
    private boolean allow_search_coach_overlay;
    private boolean allow_welcome_screen;
    private boolean is_price_mode_lock;
    private boolean lab_grown_allowed;
    /**
     * Starts true, so isVdbSetting reports true when the JSON leaves the key out, as long as Gson
     * builds the object through its implicit no-argument constructor.
     */
    private boolean vdb_setting = true;
    public String token;
    private boolean public_login;
    private boolean search_pref;
    private boolean force_green_price_profile;
    /**
     * Fallback for getSearchResultViewType; it defaults to "grid" and is public, so a type missing
     * from feature_settings resolves to whatever this currently holds.
     */
    public String search_view_switch = "grid";
    private boolean price_profile_visibility;
    private boolean accepted_terms;
    /**
     * Filled from the top-level on_hand_text key, but getStoneStatus replaces it with
     * feature_settings.on_hand_text whenever feature settings exist, and sets it to null if that
     * nested key is absent.
     */
    @SerializedName("on_hand_text")
    private HashMap<String, String> onHandStatusMap;
    private boolean custom_theme;
    public boolean can_request;
    /**
     * Compared with fixed strings by isPurchaseAgent and isRetailBuyRequest; the empty default
     * makes both false when the key is absent.
     */
    private String bmh_request_type = "";
    /**
     * Source of most flags below. Nearly every reader calls get(key) on it inside a try block, so
     * a null object and an absent key both raise NullPointerException and become that method's
     * default.
     */
    @SerializedName("feature_settings")
    private JsonObject featureSettings;

    /**
     * Starts empty and is replaced by availableCurrencies on each successful parse of
     * user_settings.currency_list; a failed parse leaves the previous list in place.
     */
    private ArrayList<CurrencyInfo> currencyList = new ArrayList<>();
    @SerializedName("user_settings")
    private JsonObject userSettings;
    private boolean lock_currency;
    private String locale;
    private int company_id;
    private String currency;

    public String currency_symbol;
    public String markup_amount;
    /**
     * Numeric string read by getLoginPriceMode, which returns 1 when it is null or not a number.
     */
    private String user_login_price_mode;
    /**
     * Search bounds keyed by names such as max_ratio or min_depth; the getters below return each
     * as a string, or an empty string when absent.
     */
    @SerializedName("max_search_key_values")
    private JsonObject maxSearchKeyValues;
    private String lab_grown_pop_text;
    boolean first_search;
    @SerializedName("custom_homepage_url")
    private String privateHomepageURL;
    @SerializedName("external_landing_page_url")
    private String publicHomepageURL;
    /**
     * Cache refilled by getMaxHoldHoursList from feature_settings.max_hold_hours; it stays null
     * until a parse succeeds.
     */
    private List<String> maxHoldHoursList;

    @SerializedName("payment_settings")
    public ArrayList<PaymentType> paymentTypeList;

    public boolean hasPriceModeLock() {
        return is_price_mode_lock;
    }

    public JbtDetail getJbtDetail() {
        return jbtDetail;
    }

    public void setJbtDetail(JbtDetail jbtDetail) {
        this.jbtDetail = jbtDetail;
    }

    /**
     * Never returns null: an absent array becomes a new empty JsonArray each call, so elements
     * added to that array are not stored.
     */
    public JsonArray getAllowedStockItemsTypes() {
        return allowedStockItemsType == null ? new JsonArray() : allowedStockItemsType;
    }

    public boolean showFeatureResultsCoachOverlay() {
        return allow_search_coach_overlay;
    }

    public boolean allowWelcomeScreen() {
        return allow_welcome_screen;
    }

    public boolean showCustomTheme() {
        return custom_theme;
    }

    public boolean showCustomMenu() {
        return has_custom_menu;
    }

    public int getCompanyId() {
        return company_id;
    }

    /**
     * Returns an empty string instead of null, so callers always get a non-null token string.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public boolean isPriceProfileVisible() {
        return price_profile_visibility;
    }

    public boolean forceGreenPriceProfile() {
        return force_green_price_profile;
    }

    public String getCompany() {
        return company;
    }

    public String getMail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
        return id;
    }

    /**
     * Parses the stored string with FloatUtils and formats it to two decimals in the app's current
     * locale; for example a parsed 12.5 becomes "12.50", or "12,50" in a locale that uses a
     * decimal comma.
     */
    public String getMarkupAmount() {
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%.2f", FloatUtils.getFloatValue(markup_amount));
    }

    public String getMarkupUnit() {
        return markup_unit;

    }

    void setPriceProfileVisibility(boolean visibility) {
        this.price_profile_visibility = visibility;
    }

    public boolean hasAcceptedTerms() {
        return accepted_terms;
    }

    public boolean showSearchGroups() {
        return search_pref;
    }

    public boolean isLabGrownAllowed() {
        return lab_grown_allowed;
    }

    public boolean isVdbSetting() {
        return vdb_setting;
    }

    public boolean isPublicUser() {
        return public_login;
    }

    public boolean isPurchaseAgent() {
        // True only when bmh_request_type is exactly "purchasing_agent"; TextUtils.equals also
        // handles a null value without throwing.
        return TextUtils.equals(bmh_request_type, "purchasing_agent");
    }

    private boolean isRetailBuyRequest() {
        return TextUtils.equals(bmh_request_type, "retail_buy_request");
    }

    /**
     * Both conditions must hold: a retail buy request user in WHITE or GREEN mode gets false, and
     * so does any other request type in ORANGE mode.
     */
    public boolean isRetailBuyRequestAndOrangeMode(int priceMode) {
        boolean inOrangeMode = priceMode == PriceMode.ORANGE;
        return isRetailBuyRequest() && inOrangeMode;
    }

    /**
     * Accepts every price mode except GREEN, so a purchasing agent in WHITE mode also gets true.
     */
    public boolean isPurchaseAgentAndOrangeMode(int priceMode) {
        return isPurchaseAgent() && priceMode != PriceMode.GREEN;
    }

    /**
     * Halo shows by default. Only when a custom theme or custom application is active, a custom
     * app object exists and it customizes the theme for this type does the answer come from this
     * user's feature settings.
     */
    public boolean showHalo(String type) {
        boolean show = true;
        // The theme check reads the signed-in user from SignedUser, not this instance, while
        // getHaloVisibility reads this instance's feature settings.
        if (((SignedUser.getUser() != null && SignedUser.getUser().showCustomTheme())
                || CustomSettings.isCustomApplication(DataModule.application))) {
            if (CustomSettings.getCustomApp() != null) {
                if (CustomSettings.getCustomApp().customizeTheme(type)) {
                    show = getHaloVisibility(type);
                }
            }
        }
        return show;
    }

    /**
     * FIT_CENTER only when disable_image_zoom is true; a false or missing flag, or missing
     * settings, gives CENTER_CROP.
     */
    public ImageView.ScaleType getImageScaleType() {
        try {
            return (featureSettings.get("disable_image_zoom").getAsBoolean()) ? ImageView.ScaleType.FIT_CENTER :
                    ImageView.ScaleType.CENTER_CROP;
        } catch (NullPointerException e) {
            return ImageView.ScaleType.CENTER_CROP;
        }
    }

    public boolean enableProductLevelMarkup() {
        try {
            return featureSettings.get("enable_product_level_markup").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean enableShareBuyRequest() {
        try {
            return featureSettings.get("enable_share_buy_request_link").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Needs both the custom_homepage flag and a non-empty custom_homepage_url; either one alone
     * gives false.
     */
    public boolean showPrivateHomePage() {
        try {
            return featureSettings.get("custom_homepage").getAsBoolean()
                    && !TextUtils.isEmpty(privateHomepageURL);
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showPublicHomePage() {
        try {
            return featureSettings.get("enable_external_landing_page").getAsBoolean()
                    && !TextUtils.isEmpty(publicHomepageURL);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * The private page wins over the public landing page when both are enabled; null means neither
     * applies.
     */
    public String getHomePageUrl() {
        if (showPrivateHomePage())
            return getPrivateHomePageUrl();
        else if (showPublicHomePage())
            return getPublicHomePageUrl();
        return null;
    }

    public String getPrivateHomePageUrl() {
        return privateHomepageURL;
    }

    public String getPublicHomePageUrl() {
        return publicHomepageURL;
    }

    /**
     * Maps each product type to its own halo_effect_on_* flag; any other type, a missing flag or
     * missing settings gives false.
     */
    private boolean getHaloVisibility(String type) {
        if (featureSettings == null) {
            return false;
        } else {
            try {
            // A null type makes the string switch throw NullPointerException, which the catch
            // below turns into false.
            switch (type) {
                case "gemstone":
                    return featureSettings.get("halo_effect_on_gemstone").getAsBoolean();
                case "lab_grown_diamond":
                    return featureSettings.get("halo_effect_on_lab_grown").getAsBoolean();
                case "diamond":
                    return featureSettings.get("halo_effect_on_diamond").getAsBoolean();
                case "jewelry":
                    return featureSettings.get("halo_effect_on_jewelry").getAsBoolean();
                default:
                    return false;
            }
            } catch (NullPointerException e) {
                return false;
            }
        }
    }

    /**
     * Returns an empty object instead of null so callers can chain get(key) and rely on the
     * NullPointerException from the missing value.
     */
    private JsonObject getOwnerInfo() {
        return ownerInfo == null ? new JsonObject() : ownerInfo;

    }

    /**
     * Empty string when owner info or its label is absent.
     */
    String getOwnerInfoLabel() {
        try {
            return getOwnerInfo().get("label").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    /**
     * Compares the owner info price_mode with the current mode: "all" shows the button in every
     * mode, "green", "white" or "orange" show it only in the matching mode, any other value hides
     * it, and show_owner_info must also be true in each showing case.
     */
    boolean getOwnerInfoButtonVisibility(@PriceMode int mode) {
        try {
            FirebaseCrashlytics.getInstance().log("OwnerInfoJson");
            String value = new Gson().toJson(getOwnerInfo());
            FirebaseCrashlytics.getInstance().log(value);
            FirebaseCrashlytics.getInstance().recordException(new Exception(value));

            // Matching trims and ignores case, so " Orange " with mode ORANGE and show_owner_info
            // true returns true; a missing price_mode throws here and returns false.
            String priceMode = getOwnerInfo().get("price_mode").getAsString();
            if (priceMode.trim().equalsIgnoreCase("all"))
                return getOwnerInfoVisibility();
            else if (priceMode.trim().equalsIgnoreCase("green"))
                return mode == PriceMode.GREEN && getOwnerInfoVisibility();
            else if (priceMode.trim().equalsIgnoreCase("white"))
                return mode == PriceMode.WHITE && getOwnerInfoVisibility();
            else if (priceMode.trim().equalsIgnoreCase("orange"))
                return mode == PriceMode.ORANGE && getOwnerInfoVisibility();
            else
                return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getOwnerInfoVisibility() {
        try {
            return getOwnerInfo().get("show_owner_info").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Only the "lab_grown_diamond" type can show the icon, and only when show_lab_icon is true.
     */
    boolean getLabGrownIconVisibility(String type) {
        if (featureSettings == null)
            return false;
        else if (TextUtils.equals(type, "lab_grown_diamond")) {
            try {
                return featureSettings.get("show_lab_icon").getAsBoolean();
            } catch (NullPointerException e) {
                return false;
            }
        }
        return false;
    }

    boolean enableBMHInOrangeMode() {
        if (featureSettings == null)
            return false;
        try {
            return featureSettings.get("enable_orange_mode_bmh").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Looks the type up in the custom_sorting object; an absent or JSON-null entry, a missing
     * custom_sorting object or missing settings all leave the flag false.
     */
    boolean hasCustomSorting(String type) {
        boolean flag = false;
        if (featureSettings != null) {
            try {
                // getAsJsonObject returns null when custom_sorting is absent, so the chained get
                // throws and the catch keeps the false default.
                JsonElement data = featureSettings.getAsJsonObject("custom_sorting").get(type);
                if (data == null || data.isJsonNull())
                    flag = false;
                else
                    flag = data.getAsBoolean();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Returns the per-type entry from search_result_view_type, or search_view_switch when the
     * settings, the object, the entry or its string value is missing.
     */
    String getSearchResultViewType(String type) {
        JsonObject resultTypeData;
        // The assignment inside the condition stores the nested object, so the lookup below runs
        // only when it exists.
        if (featureSettings != null && (resultTypeData = featureSettings.getAsJsonObject("search_result_view_type")) != null)
            try {
                return resultTypeData.get(type).getAsString();
            } catch (NullPointerException | UnsupportedOperationException e) {

                return search_view_switch;
            }
        else return search_view_switch;
    }


    /**
     * WHITE mode needs only the type to be in the allowed bulk list; ORANGE mode also needs
     * orange_mode_bulk_request; GREEN and any unknown mode always give false.
     */
    boolean showBulkRequestFeature(String type, @PriceMode int mode) {
        switch (mode) {
            case PriceMode.WHITE:
                return getBulkRequestIconVisibility(type);
            case PriceMode.ORANGE:
                return showBulkInOrangeMode() && getBulkRequestIconVisibility(type);
            case PriceMode.GREEN:
            default:
                return false;
        }
    }

    private boolean getBulkRequestIconVisibility(String type) {
        if (featureSettings == null)
            return false;
        else {
            // For example ["diamond","gemstone"] with type "gemstone" gives true; a missing or
            // empty array gives false before the list is built.
            JsonArray selectedType = featureSettings.getAsJsonArray("allowed_bulk_request_types");
            if (selectedType == null || selectedType.size() == 0)
                return false;
            return getAllowedBulkRequestTypes(selectedType).contains(type);
        }

    }

    /**
     * The cart appears only in ORANGE mode and only when shopping_cart is true.
     */
    boolean showShoppingCartFeature(@PriceMode int mode) {
        boolean inOrangeMode = mode == PriceMode.ORANGE;
        return inOrangeMode && getShoppingCartIconVisibility();
    }

    /**
     * Same rule as showOrderCartIconInHeader: any mode except GREEN plus the enable_order_cart
     * flag.
     */
    public boolean isOrderCartEnabled(@PriceMode int mode) {
        return mode != PriceMode.GREEN && getOrderCartIconVisibility();
    }

    public boolean showOrderCartIconInHeader(@PriceMode int mode) {
        return mode != PriceMode.GREEN && getOrderCartIconVisibility();
    }

    public boolean getOrderCartIconVisibility() {
        try {
            return featureSettings != null && featureSettings.get("enable_order_cart").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    private boolean getShoppingCartIconVisibility() {
        try {
            return featureSettings != null && featureSettings.get("shopping_cart").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Copies each element as a string, in order, so contains can compare it with a plain type
     * name.
     */
    private List<String> getAllowedBulkRequestTypes(JsonArray jsonArray) {
        List<String> bulkTypes = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            bulkTypes.add(jsonArray.get(i).getAsString());
        }
        return bulkTypes;
    }

    /**
     * With no feature settings this returns the cached list, which may be null. Otherwise it
     * re-parses max_hold_hours each call; if that key is missing or not an array of strings, the
     * exception is printed and the earlier list is returned.
     */
    List<String> getMaxHoldHoursList() {
        if (featureSettings == null)
            return maxHoldHoursList;
        try {
            JsonArray hoursList = featureSettings.get("max_hold_hours").getAsJsonArray();
            maxHoldHoursList = ClassUtils.getGson().fromJson(hoursList, new TypeToken<List<String>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxHoldHoursList;
    }

    /**
     * Uses the default currency_sign resource unless conversion applies: doCurrencyConversion is
     * true, or the mode is WHITE and the white-mode conversion preference is on. When it applies,
     * the stored app currency symbol is trimmed and used, or the default if it is empty.
     */
    public String getCurrencySymbol(int priceMode) {
        if (!doCurrencyConversion(priceMode)
                && !(priceMode == PriceMode.WHITE &&
                UserPreferences.getCurrencyConversionInWhiteMode(DataModule.application)))
            return DataModule.application.getResources().getString(R.string.currency_sign);
        return (TextUtils.isEmpty(UserPreferences.getAppCurrencySymbol(DataModule.application))) ?
                DataModule.application.getResources().getString(R.string.currency_sign) :
                UserPreferences.getAppCurrencySymbol(DataModule.application).trim();
    }

    /**
     * Checks for the key before reading it, so an absent key gives false without relying on a
     * caught exception.
     */
    public boolean customNavigationEnabled() {
        if (featureSettings != null && featureSettings.get("enable_custom_navigation") != null)
            return featureSettings.get("enable_custom_navigation").getAsBoolean();
        return false;
    }

    /**
     * Requires feature settings to exist, then decides from stored preferences: a custom currency
     * symbol turns conversion on in any mode, while the plain conversion preference counts only in
     * ORANGE mode.
     */
    private boolean doCurrencyConversion(int currentMode) {
        if (featureSettings != null) {
            boolean isCustomSymbol = UserPreferences.getCustomCurrencySymbol(DataModule.application);
            boolean isOrangeMode = UserPreferences.getCurrencyConversion(DataModule.application)
                    && currentMode == PriceMode.ORANGE;
            return isCustomSymbol || isOrangeMode;
        }
        return false;
    }

    /**
     * Whenever feature settings exist, re-parses feature_settings.on_hand_text into the map on
     * every call; Gson returns null for an absent element, which makes the result "-".
     */
    String getStoneStatus(String status) {
        if (featureSettings != null) {
            JsonElement onHandStatuses = featureSettings.get("on_hand_text");
            onHandStatusMap = ClassUtils.getGson().fromJson(onHandStatuses, HashMap.class);
        }
        // "-" appears only when the map itself is null; a status code missing from an existing map
        // returns null.
        return onHandStatusMap != null ? onHandStatusMap.get(status) :
                "-";
    }

    public boolean isCustomSearchMenu() {
        try {
            return featureSettings.get("enable_custom_search_menu").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean hideMidSizeWatch() {
        try {
            return featureSettings.get("hide_mid_size_watch").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean allowCollectionShare() {
        try {
            return featureSettings.get("allow_share_collection").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Catches every exception, so a JSON-null or non-boolean value also gives false here, unlike
     * the readers that catch only NullPointerException.
     */
    public boolean isAuctionEnabled() {
        try {
            return featureSettings.get("exclusive_auction_app").getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean enableAuctionInCustomApp() {
        try {
            return featureSettings.get("enable_auction_in_custom_app").getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    public String getLabgrownPopUpText() {
        // Never null: an absent or empty text becomes an empty string.
        return TextUtils.isEmpty(lab_grown_pop_text) ? "" : lab_grown_pop_text;
    }

    public boolean showLabgrownPopUp() {
        try {
            return featureSettings.get("lab_grown_pop_up").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean hideHoldRequestButton() {
        try {
            return featureSettings.get("hide_hold_request_button").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showRoundOffPrices() {
        try {
            return featureSettings.get("round_up_prices").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean allowJewelryItemConfiguration() {
        try {
            return featureSettings.get("allow_jewelry_item_configuration").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showMarkUpEditor() {
        try {
            return featureSettings.get("users_can_set_markup_when_locked_in_orange_mode").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    boolean showImageOnlySwitchOnSearchResults() {
        try {
            return featureSettings.get("search_result_with_image_only").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Builds the key from the type, so "diamond" reads diamond_cart_url; a missing key, missing
     * settings or a JSON-null value gives null.
     */
    public String getCartUrl(String type) {
        String URL = type + "_cart_url";
        try {
            return featureSettings.get(URL).getAsString();
        } catch (NullPointerException | UnsupportedOperationException e) {
            return null;
        }
    }

    public boolean showCompanyBannerAd() {
        try {
            return featureSettings.get("enable_banner_ad").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Returns 0 when ad_timing is missing or JSON null, so callers must treat 0 as not configured.
     */
    public int getAdTimingCount() {
        try {
            return featureSettings.get("ad_timing").getAsInt();
        } catch (NullPointerException | UnsupportedOperationException e) {
            return 0;
        }
    }

    public boolean hidePriceText() {
        try {
            return featureSettings.get("hide_price_text").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean enableQuoteFeature() {
        try {
            return featureSettings.get("enable_quote").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showPairSectionOnTypeScreen() {
        try {
            return featureSettings.get("show_pair_selection_on_type").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Precondition: when no default type is set, the allowed types list must be non-empty, since
     * get(0) on an empty array throws.
     */
    public String getDefaultStockItemType() {
        return TextUtils.isEmpty(defaultStockItemType) ?
                getAllowedStockItemsTypes().get(0).getAsString() :
                defaultStockItemType;
    }

    /**
     * Reads ad_delay and returns 0 when it or the settings are missing.
     */
    int getAdvertisementInterval() {
        try {
            return featureSettings.get("ad_delay").getAsInt();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Null, not an empty string, when the text or the settings are missing.
     */
    public String getHideGuestPriceText() {
        try {
            return featureSettings.get("hide_guest_prices_text").getAsString();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * The mode is tested first, so in any mode other than ORANGE the result is false without
     * reading the settings.
     */
    public boolean showMemoInOrangeMode(int priceMode) {
        try {
            return priceMode == PriceMode.ORANGE &&
                    featureSettings.get("show_memo_in_orange_mode").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showPriceModeCoachOverlay() {
        try {
            return featureSettings.get("price_mode_coach_overlay").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showUnifiedFavorite() {
        try {
            return featureSettings.get("unified_fav_collection").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean hideNotificationInOrangeMode() {
        try {
            return featureSettings.get("hide_notifications_orange_mode").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Forced green always gives false; otherwise the user counts as locked in when the price
     * profile is hidden, for example force off and visibility off gives true.
     */
    public boolean userLockedInOrangeMode() {
        return forceGreenPriceProfile() ? false : !isPriceProfileVisible();
    }

    /**
     * Video chat is offered only in WHITE mode with allow_video_chat true.
     */
    public boolean allowVideoChat(int priceMode) {
        try {
            return priceMode == PriceMode.WHITE && featureSettings != null &&
                    (featureSettings.get("allow_video_chat").getAsBoolean());
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showCompanyProfilePage() {
        try {
            return featureSettings.get("show_company_profile_page").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public String getCompanyName() {
        return company;
    }

    public boolean jewelryConfigurationWithoutPrices() {
        try {
            return featureSettings.get("jewelry_configuration_without_price").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showAdvancedListView() {
        try {
            return featureSettings.get("enable_advanced_list_view").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Returns an empty object instead of null so the min and max getters below can share one catch
     * path.
     */
    private JsonObject getMaxSearchKeyValues() {
        return maxSearchKeyValues == null ? new JsonObject() : maxSearchKeyValues;

    }

    /**
     * Each bound getter returns the raw string from max_search_key_values, or an empty string when
     * the object or its key is missing.
     */
    String getMaximumRatioValue() {
        try {
            return getMaxSearchKeyValues().get("max_ratio").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMaximumWidthValue() {
        try {
            return getMaxSearchKeyValues().get("max_width").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMaximumHeightValue() {
        try {
            return getMaxSearchKeyValues().get("max_height").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMaximumLengthValue() {
        try {
            return getMaxSearchKeyValues().get("max_length").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMaximumTablePercentValue() {
        try {
            return getMaxSearchKeyValues().get("max_table").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMaximumDepthPercentValue() {
        try {
            return getMaxSearchKeyValues().get("max_depth").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMinimumDepthPercentValue() {
        try {
            return getMaxSearchKeyValues().get("min_depth").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMinimumTablePercentValue() {
        try {
            return getMaxSearchKeyValues().get("min_table").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMinimumLengthValue() {
        try {
            return getMaxSearchKeyValues().get("min_length").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMinimumWidthValue() {
        try {
            return getMaxSearchKeyValues().get("min_width").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMinimumHeightValue() {
        try {
            return getMaxSearchKeyValues().get("min_height").getAsString();
        } catch (NullPointerException e) {
            return "";
        }

    }

    String getMinimumRatioValue() {
        try {
            return getMaxSearchKeyValues().get("min_ratio").getAsString();
        } catch (NullPointerException e) {
            return "";
        }
    }

    public boolean companyHasSalesperson() {
        return company_has_salesperson;
    }

    public String getCurrency() {
        try {
            return currency;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean showUserSetting() {
        try {
            return featureSettings.get("show_user_setting").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean hasLockCurrency() {
        return lock_currency;
    }

    /**
     * Re-parses user_settings.currency_list on each call with the Gson instance from
     * getGsonWithoutExpose. Missing settings or any parse failure leave the earlier list, which
     * starts empty, and the field itself is returned to the caller.
     */
    public ArrayList<CurrencyInfo> availableCurrencies() {
        if (userSettings != null) {
            try {
                JsonArray currencies = userSettings.get("currency_list").getAsJsonArray();
                currencyList = ClassUtils.getGsonWithoutExpose().fromJson(currencies.toString(),
                        new TypeToken<ArrayList<CurrencyInfo>>() {
                        }.getType());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return currencyList;
    }

    /**
     * Falls back to the currency_sign resource when the symbol is null or empty; otherwise returns
     * it without surrounding spaces.
     */
    public String getCurrencySymbol() {
        return TextUtils.isEmpty(currency_symbol) ? DataModule.application.getString(R.string.currency_sign) :
                currency_symbol.trim();
    }

    public void setCurrencySymbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public boolean enableCurrencyConversionInWhiteMode() {
        try {
            return featureSettings.get("enable_currency_conversion_in_white_mode").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean enableCurrencyConversion() {
        try {
            return featureSettings.get("currency_conversion").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean enableCustomCurrencySymbol() {
        try {
            return featureSettings.get("custom_currency_symbol").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean allowMediaShare() {
        try {
            return featureSettings.get("enable_image_video_report_native_share").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean allowWithoutPriceShare() {
        try {
            return featureSettings.get("allow_item_share_with_or_without_prices").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public String getUserLocale() {
        return locale;
    }

    public boolean showSubtitleInGridView() {
        try {
            return featureSettings.get("show_subtitle_on_grid_view").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean showUnifiedStockItemRequests() {
        try {
            return featureSettings.get("unified_stock_item_request").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean askQuestionEnabled() {
        try {
            return featureSettings.get("ask_question").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean getDisableCompanyLevelLandingPage() {
        try {
            return featureSettings != null &&
                    featureSettings.get("disable_company_level_internal_landing_page").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    String getOwnerInfoAuthenticationPin() {
        return ownerInfoAuthenticationPin;
    }

    /**
     * Traced outcomes: null returns 1 from the first check, "3" returns 3, and "" or "abc" make
     * parseInt throw so the catch returns 1.
     */
    public int getLoginPriceMode() {
        if (TextUtils.isEmpty(user_login_price_mode) && user_login_price_mode == null) {
            return 1;
        }
        try {
            return Integer.parseInt(user_login_price_mode);
        } catch (Exception e) {
            return 1;
        }
    }

    public boolean showBulkInOrangeMode() {
        try {
            return featureSettings.get("orange_mode_bulk_request").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }

    }

    public void setMarkupAmount(String markupAmount) {
        markup_amount = markupAmount;
    }

    /**
     * The explicit null check covers missing settings, and the catch covers an absent key.
     */
    public boolean enableProductUIV2() {
        try {
            return featureSettings != null &&
                    featureSettings.get("enable_product_ui_v2_android").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    boolean removeUserLevelMarkupBox() {
        try {
            return featureSettings != null &&
                    featureSettings.get("remove_user_level_markup_box").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    boolean removeGreenModeForCompany() {
        try {
            return featureSettings != null &&
                    featureSettings.get("remove_green_mode_for_company").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }

    }

    public boolean moveVdbGroupToLast() {
        try {
            return featureSettings != null &&
                    featureSettings.get("move_vdb_public_group_at_last_in_search_group_sequence").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }

    }

    /**
     * Profile strings such as pricing group, city, state, country, price mode and salesperson are
     * returned as an empty string instead of null or empty.
     */
    public String getPricingGroup() {
        return TextUtils.isEmpty(pricingGroup)?"":pricingGroup;
    }

    public String getCity() {
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public String getState() {
        return TextUtils.isEmpty(state) ? "" : state;
    }

    public String getCountry() {
        return TextUtils.isEmpty(country) ? "" : country;
    }

    public String getPriceMode() {
        return TextUtils.isEmpty(price_mode) ? "" : price_mode;
    }

    public String getSalesPerson() {
        return TextUtils.isEmpty(salesperson) ? "" : salesperson;
    }

    boolean checkAvailabilityStatusWithSupplier() {
        try {
            return featureSettings != null &&
                    featureSettings.get("check_availability_status_with_supplier").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    boolean hideLabGrownDiscountPercentage() {
        try {
            return featureSettings != null &&
                    featureSettings.get("hide_lab_grown_discount_percentage").getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

}
