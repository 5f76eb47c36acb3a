/*
 * Holds the filter state of a diamond, gemstone or jewelry search and turns it into request
 * parameter maps. The public constructor sets every range to its default through initValues, and
 * for diamond lists it widens the measurement, depth and table limits to the signed-in user's
 * values. Callers may then set the public fields. getSimpleSearchParams, getSimpleGemsParams or
 * getSimpleJewelryParams then builds a map under the vdb, gemstone or jewelry prefix, mostly
 * leaving out bounds that still equal their defaults and turning list filters into from/to pairs
 * through verifyParam. Some calls change fields as a side effect: getArgyleParam replaces
 * argyleParam and getSimpleJewelryParams clears watchSize. The same state also travels as JSON
 * through Gson annotations and between components as a Parcelable, whose write and read order must
 * match.
 */
package com.sylelia.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There are two ways to build one. The public constructor applies defaults through initValues. The
 * private Parcel constructor restores only the parceled fields and does not call initValues, so
 * fields that are not parceled keep their Java defaults there.
 */
@SuppressWarnings("UnusedDeclaration")
public class SearchParams implements Parcelable {

    /**
     * Serves as the "no lower bound" sentinel: the builders send size_from only when minCarat
     * differs from it, so 0.0 is omitted and 0.5 is sent.
     */
    public final static float MIN_CARAT = 0.0f;

    /**
     * Serves as the "no upper bound" sentinel for size_to in all three parameter builders.
     */
    public final static float MAX_CARAT = 1000.0f;

    /**
     * Appears in JSON as vdb_setting. The diamond and gem builders add it only when it is true, so
     * false is never sent.
     */
    @Expose
    @SerializedName("vdb_setting")
    public boolean vdbSetting;
    public int id;
    /**
     * Appears in JSON as itemType. It is also parceled.
     */
    @SerializedName("itemType")
    @Expose
    public int mItemType;
    public String mWatchType;
    public boolean isFashionMenSelected;
    public boolean isFashionWomenSelected;
    public boolean isAccessorySelected;
    public String fashion_men;
    public String fashion_women;
    public String accessories;

    public ArrayList<JewelryType> selectedJewelryTypesv2 = new ArrayList<>();
    public ArrayList<ArrayList<Object>> jewelryTypebBackStack = new ArrayList<>();
    public List<JewelryMetal> availableMetals;
    // float
    @SerializedName(value = "size_from", alternate = "minCarat")
    @Expose
    public float minCarat;
    @SerializedName(value = "size_to", alternate = "maxCarat")
    @Expose
    public float maxCarat;
    /**
     * Used by the builders only when totalOrPricePerCarat is TOTAL_SALES_PRICE. Otherwise
     * minPricePerCarat/maxPricePerCarat are used.
     */
    @Expose
    public float minBudget;
    @Expose
    public float maxBudget;
    @Expose
    public float minPricePerCarat;
    @Expose
    public float maxPricePerCarat;
    /**
     * Each measurement bound defaults to 0–100. For diamond list names, initValues replaces the
     * defaults with the user's limits from SignedUser.
     */
    @Expose
    public float meas_length_from;
    @Expose
    public float meas_length_to;
    @Expose
    public float meas_width_from;
    @Expose
    public float meas_width_to;
    @Expose
    public float meas_depth_from;
    @Expose
    public float meas_depth_to;
    @Expose
    public float meas_ratio_from;
    @Expose
    public float meas_ratio_to;
    /**
     * Depth and table percentages. They default to 0–100, or to the user's limits for diamond
     * lists.
     */
    @Expose
    public float minDepth;
    @Expose
    public float maxDepth;
    @Expose
    public float minTable;
    @Expose
    public float maxTable;
    // String
    @Expose
    public String featured;
    /**
     * Appears in JSON as hearts_and_arrows.
     */
    @Expose
    @SerializedName("hearts_and_arrows")
    public String heartAndArrow;
    /**
     * Holds TOTAL_SALES_PRICE or PRICE_PER_CARAT. It chooses which budget pair the builders send
     * and how savedTitleForDiamond shows the price.
     */
    @Expose
    @SerializedName("total_or_price_per_carat")
    public String totalOrPricePerCarat;
    /**
     * initValues sets it to "ALL". getSimpleGemsParams sends it whenever it is non-null.
     */
    @Expose
    public String treatment;
    @Expose
    public String gem_type;
    /**
     * getJewelrySubtype compares it with display names such as "Wedding Bands" to decide whether
     * an empty subtype list still counts as a selection.
     */
    public String jewellery_type;
    @Expose
    public String pair;
    @SerializedName("location_for")
    @Expose
    public String locationFor;
    public String jewelry_sub_types;
    /**
     * Sent as jewelry[stone_type] only when it is non-empty.
     */
    @Expose
    public String stoneFilter;
    public String watchSize;
    @Expose
    @SerializedName("no_bgm")
    public boolean noBgm;
    @Expose
    @SerializedName("eye_clean")
    public boolean eyeClean;
    /**
     * Appears in JSON as companyNames. The initializer gives it a non-null start, which
     * getSimpleSearchParams relies on because it calls size() without a null check.
     */
    @Expose
    @SerializedName("companyNames")
    public ArrayList<String> suppliers = new ArrayList<>();
    /**
     * Appears in savedTitleForDiamond as a bracketed list. It is one of the fields hasGemData
     * checks.
     */
    @Expose
    public List<String> color = new ArrayList<>();
    /**
     * getShapes reads and prunes this list in place.
     */
    @Expose
    public ArrayList<String> shapes;
    /**
     * Its first and last entries become vdb[color_from]/vdb[color_to], and only when no fancy
     * colors are selected.
     */
    @Expose
    public List<String> simpleColors;
    @Expose
    public List<String> clarities;
    @Expose
    public boolean threeX;
    @Expose
    public List<String> cps_three_x_options;
    @Expose
    public List<String> cps_eight_x_options;
    @Expose
    public List<String> cutGrades;
    @Expose
    public List<String> polishes;
    @Expose
    public List<String> symmetries;
    /**
     * Appears in JSON as fancy_colors, with fancyColors1 also accepted on reading. A non-empty
     * list makes getSimpleSearchParams send search_type Fancy.
     */
    @Expose
    @SerializedName(value = "fancy_colors", alternate = "fancyColors1")
    public List<String> fancyColors1 = new ArrayList<>();
    /**
     * Holds fancy color intensities. setFancyColorIntensityParams sorts them by the fixed scale
     * from getFancyColorIntensityOrderList before it picks the from and to values.
     */
    @Expose
    public List<String> fancyColors2 = new ArrayList<>();
    @Expose
    public List<String> fancyColorsOvertones = new ArrayList<>();
    @Expose
    public List<String> growth_type = new ArrayList<>();
    @Expose
    public List<String> inclusion_pattern = new ArrayList<>();

    @Expose
    public List<String> tiers = new ArrayList<>();

    @Expose
    public List<String> intensity_black_code = new ArrayList<>();
    @Expose
    public List<String> inclusion_open = new ArrayList<>();

    @Expose
    public List<String> labs;
    @Expose
    public List<String> enhancements;
    @Expose
    public List<String> fluorescences;
    /**
     * These per-category lists are what getJewelrySubtype reads. They are separate from
     * getEngagementRings() and the similar getters, which read jewelryStyles, so setting one does
     * not change the other.
     */
    public List<String> jewelry_types;
    public List<String> engagementRings;
    public List<String> semiEngagementRings;
    public List<String> weddingBand;
    public List<String> earrings;
    public List<String> bracelets;
    public List<String> necklaces;
    public List<String> pearls;
    public List<String> watches;
    public List<String> countries;
    public List<String> states;
    public List<String> cities;
    @Expose
    public List<String> countriesOfOrigin;
    @Expose
    public List<String> brands;
    @Expose
    public List<String> quality_grade;
    @Expose
    public List<String> cps_three_vg_options;
    /**
     * Appears in JSON as cert_num.
     */
    @Expose
    @SerializedName("cert_num")
    public String cert_num;
    @Expose
    public List<String> certifications;
    @Expose
    public ArrayList<String> vendorLocations = new ArrayList<>();
    @Expose
    public List<String> gemShapes;
    @Expose
    public boolean three_vg_plus;
    @Expose
    public boolean eight_x;
    @Expose
    public List<String> treatment_list;
    /**
     * Appears in JSON as stock_item_ids. It is parceled with writeList, not writeStringList.
     */
    @Expose
    @SerializedName("stock_item_ids")
    public List<Integer> stockItemIds;
    /**
     * Appears in JSON as parcel.
     */
    @Expose
    @SerializedName("parcel")
    public boolean allowParcel;
    // constants
    public final static float MIN_DEPTH = 0.0f;
    public final static float MAX_DEPTH = 100.0f;
    public final static float MIN_TABLE = 0.0f;
    public final static float MAX_TABLE = 100.0f;
    public final static String PRICE_PER_CARAT = "price_per_carat";
    public final static String TOTAL_SALES_PRICE = "total_sales_price";
    /**
     * Serves as the "no upper budget" sentinel: maxBudget or maxPricePerCarat equal to it is left
     * out of the request maps.
     */
    public final static float MAX_BUDGET = 10000000000.0f;
    public final static String REALLY_MAX_BUDGET = "1000000000";
    /**
     * Declared as an int but compared with float fields; it widens to 0.0f, so a budget of 0.0
     * counts as "no lower bound".
     */
    public final static int MIN_BUDGET = 0;
    public final static float DEFAULT_MAX_LENGTH = 100.0f;
    public final static float DEFAULT_MIN_LENGTH = 0.0f;
    public final static float DEFAULT_MAX_WIDTH = 100.0f;
    public final static float DEFAULT_MIN_WIDTH = 0.0f;
    public final static float DEFAULT_MAX_HEIGHT = 100.0f;
    public final static float DEFAULT_MIN_HEIGHT = 0.0f;
    public final static float DEFAULT_MAX_RATIO = 100.0f;
    public final static float DEFAULT_MIN_RATIO = 0.0f;
    public final static String DEFAUL_JEWELLERY_TYPE = "jewellery_type";
    // settings

    public boolean showItemsWithImagesOnly;
    /**
     * Private, unlike most fields. It is reached through the getter and setter and is parceled as
     * one byte.
     */
    private boolean showOnlyAvailableItems;

    public boolean isForSearch;

    /**
     * Neither constructor fills it beyond an empty map. It is not parceled and has no Gson
     * annotation.
     */
    public HashMap<String, ArrayList<Integer>> metalParams;

    /**
     * Appears in JSON as metals. Both constructors start it as an empty array.
     */
    @Expose
    @SerializedName("metals")
    public JsonArray customizedMetalParams;

    public boolean isMounted;

    public boolean isUnmounted;

    @SerializedName("page_number")
    public int pageNumber;
    @SerializedName("page_size")
    public int pageSize;
    /**
     * Used together with MEASUREMENT in getSimpleGemsParams. When MEASUREMENT is true and this
     * flag is false, only the ratio bounds are sent for gems.
     */
    @Expose
    public boolean MEASUREMENT_HAS_VALUE;
    public boolean MEASUREMENT;
    /**
     * These instance fields are distinct from the DEFAULT_ constants and start at those defaults.
     * initValues does not change them.
     */
    public float MIN_RATIO = DEFAULT_MIN_RATIO;
    public float MAX_RATIO = DEFAULT_MAX_RATIO;
    public float MIN_HEIGHT = DEFAULT_MIN_HEIGHT;
    public float MAX_HEIGHT = DEFAULT_MAX_HEIGHT;
    public float MIN_WIDTH = DEFAULT_MIN_WIDTH;
    public float MAX_WIDTH = DEFAULT_MAX_WIDTH;
    public float MIN_LENGTH = DEFAULT_MIN_LENGTH;
    public float MAX_LENGTH = DEFAULT_MAX_LENGTH;
    @Expose
    @SerializedName("is_center_size_selected")
    public boolean isCw = true;

    /**
     * Maps a key to its range. getArgyleParam turns each entry into flat form keys and into the
     * argyleParam JSON. It is parceled with writeMap.
     */
    public HashMap<String, ArgyleRange> argyleMap;

    @Expose
    public int serverId;

    /**
     * Appears in JSON as jewelry_styles. It maps a category key such as engagement_ring to an
     * array of style strings. initValues creates it; the Parcel constructor does not, so in a
     * restored copy it is null. There the getters return null and the setters store nothing,
     * because the NullPointerException is caught.
     */
    @Expose
    @SerializedName(value = "jewelry_styles")
    public JsonObject jewelryStyles;

    @SerializedName("additional_attributes")
    @Expose
    public Object additionalAttributes;

    /**
     * Appears in JSON as argyle. Every call to getArgyleParam overwrites it.
     */
    @Expose
    @SerializedName("argyle")
    public JsonObject argyleParam;

    /**
     * Both constructors start it as an empty map. It is parceled with writeMap.
     */
    public HashMap<String, Object> additionalAttributesMap;

    /**
     * Returns null for a null or empty list. Otherwise it removes "" entries from the field itself
     * and returns that same list, which can end up empty: [""] becomes [].
     */
    public List<String> getShapes() {
        if (shapes == null || shapes.isEmpty()) {
            return null;
        }
        shapes.removeAll(Collections.singleton(""));
        return shapes;
    }

    /**
     * Follows the same rule as getShapes: null when null or empty, otherwise the field with ""
     * entries removed in place.
     */
    public List<String> getLabs() {
        if (labs == null || labs.isEmpty()) {
            return null;
        }
        labs.removeAll(Collections.singleton(""));
        return labs;
    }

    /**
     * Follows the same rule as getShapes, applied to vendorLocations.
     */
    public List<String> getVendorLocations() {
        if (vendorLocations == null || vendorLocations.isEmpty()) {
            return null;
        }
        vendorLocations.removeAll(Collections.singleton(""));
        return vendorLocations;
    }

    /**
     * Follows the same rule as getShapes, applied to brands.
     */
    public List<String> getBrands() {
        if (brands == null || brands.isEmpty()) {
            return null;
        }
        brands.removeAll(Collections.singleton(""));
        return brands;
    }

    /**
     * Maps a category display name to its request key, ignoring case. For example, "Wedding Bands"
     * becomes wedding_band, while the fashion and accessories names map to themselves. An unknown
     * name gives "". A null productType throws NullPointerException from the string switch.
     */
    public String getJewelryTypes(String productType) {
        String type = "";
        switch (productType.toLowerCase()) {
            case "wedding bands":
                type = "wedding_band";
                break;
            case "bracelets":
                type = "bracelet";
                break;
            case "necklaces":
                type = "necklace";
                break;
            case "engagement rings":
                type = "engagement_ring";
                break;
            case "earrings":
                type = "earring";
                break;
            case "pearls":
                type = "pearl";
                break;
            case "watches":
                type = "watch";
                break;
            case "fashion women":
                type = "fashion women";
                break;
            case "accessories":
                type = "accessories";
                break;
            case "fashion men":
                type = "fashion men";
                break;
        }
        return type;
    }

    /**
     * Matching here is case-sensitive, unlike getJewelryTypes. It reads the per-category list
     * fields, not jewelryStyles. An unknown productType leaves subtypes as a fresh empty list, so
     * the result is null.
     */
    public List<String> getJewelrySubtype(String productType) {
        String jewelryType = jewellery_type;
        List<String> result = new ArrayList<>();
        List<String> subtypes = new ArrayList<>();
        switch (productType) {
            case "Engagement Rings":
                subtypes = engagementRings;
                // If this category is the selected jewellery_type but has no subtypes, [""] stands
                // in, so the caller gets [""] rather than null.
                if (TextUtils.equals(jewelryType, "Engagement Rings") && (subtypes == null || subtypes.size() == 0)) {
                    subtypes = new ArrayList<>();
                    subtypes.add("");
                }
                break;
            case "Wedding Bands":
                subtypes = weddingBand;
                if (TextUtils.equals(jewelryType, "Wedding Bands") && (subtypes == null || subtypes.size() == 0)) {
                    subtypes = new ArrayList<>();
                    subtypes.add("");
                }
                break;
            case "Bracelets":
                subtypes = bracelets;
                if (TextUtils.equals(jewelryType, "Bracelets") && (subtypes == null || subtypes.size() == 0)) {
                    subtypes = new ArrayList<>();
                    subtypes.add("");
                }
                break;
            case "Necklaces":
                subtypes = necklaces;
                if (TextUtils.equals(jewelryType, "Necklaces") && (subtypes == null || subtypes.size() == 0)) {
                    subtypes = new ArrayList<>();
                    subtypes.add("");
                }
                break;
            case "Pearls":
                subtypes = pearls;
                if (TextUtils.equals(jewelryType, "Pearls") && (subtypes == null || subtypes.size() == 0)) {
                    subtypes = new ArrayList<>();
                    subtypes.add("");
                }
                break;
            case "Earrings":
                subtypes = earrings;
                if (TextUtils.equals(jewelryType, "Earrings") && (subtypes == null || subtypes.size() == 0)) {
                    subtypes = new ArrayList<>();
                    subtypes.add("");
                }
                break;
            case "Watches":
                subtypes = watches;
                if (TextUtils.equals(jewelryType, "Watches") && (subtypes == null || subtypes.size() == 0)) {
                    subtypes = new ArrayList<>();
                    subtypes.add("");
                }
                break;
        }

        // Each entry is normalized through modifySubtypeValue, so " Solitaire " becomes
        // "solitaire".
        if (subtypes != null && subtypes.size() > 0) {
            for (Object subtype : subtypes) {
                result.add(modifySubtypeValue(subtype));
            }
        }
        // An empty result is turned into null, so callers see either null or a non-empty list.
        if (result.size() == 0) {
            result = null;
        }
        return result;
    }

    /**
     * Lowercases and trims, turns CR and LF into spaces, then trims again. For example,
     * "Halo\nRing " becomes "halo ring". A null element throws NullPointerException.
     */
    private String modifySubtypeValue(Object object) {
        return (object.toString().toLowerCase().trim())
                .replace("\n", " ")
                .replace("\r", " ")
                .trim();
    }

    /**
     * Follows the same rule as getShapes, applied to suppliers.
     */
    public List<String> getSuppliers() {
        if (suppliers == null || suppliers.isEmpty()) {
            return null;
        }
        suppliers.removeAll(Collections.singleton(""));
        return suppliers;
    }

    /**
     * The value sent as location_for. getSimpleSearchParams uses it when suppliers or vendor
     * locations are chosen; getSimpleGemsParams always uses it.
     */
    public static final String SUPPLIER = "supplier";

    /**
     * Steps run in order: fixed defaults first, then user limits for diamond lists, then the
     * pricing basis from the menu. A null or empty listName keeps the fixed 0–100 measurement
     * defaults.
     */
    private void initValues(CustomMenu.Menu menu, SearchPreferences menuName, int priceMode, String listName) {
        serverId = -1;
        minCarat = MIN_CARAT;
        maxCarat = MAX_CARAT;
        minBudget = MIN_BUDGET;
        maxBudget = MAX_BUDGET;
        minDepth = MIN_DEPTH;
        maxDepth = MAX_DEPTH;
        minTable = MIN_TABLE;
        maxTable = MAX_TABLE;
        meas_length_from = DEFAULT_MIN_LENGTH;
        meas_length_to = DEFAULT_MAX_LENGTH;
        meas_width_from = DEFAULT_MIN_WIDTH;
        meas_width_to = DEFAULT_MAX_WIDTH;
        meas_depth_from = DEFAULT_MIN_HEIGHT;
        meas_depth_to = DEFAULT_MAX_HEIGHT;
        meas_ratio_from = DEFAULT_MIN_RATIO;
        meas_ratio_to = DEFAULT_MAX_RATIO;
        threeX = false;
        treatment = "ALL";
        totalOrPricePerCarat = TOTAL_SALES_PRICE;
        // For example, listName "lab_grown" takes all twelve measurement, depth and table bounds
        // from SignedUser. Other list names keep the constants.
        if (!TextUtils.isEmpty(listName)) {
            switch (listName) {
                case "diamond":
                case "lab_grown_diamonds":
                case "lab_grown":
                case "lab_grown_diamond":
                    meas_length_to = FloatUtils.getFloatValue(SignedUser.getMaximumLengthValue());
                    meas_width_to = FloatUtils.getFloatValue(SignedUser.getMaximumWidthValue());
                    meas_depth_to = FloatUtils.getFloatValue(SignedUser.getMaximumHeightValue());
                    meas_ratio_to = FloatUtils.getFloatValue(SignedUser.getMaximumRatioValue());
                    maxDepth = FloatUtils.getFloatValue(SignedUser.getMaximumDepthPercentValue());
                    maxTable = FloatUtils.getFloatValue(SignedUser.getMaximumTablePercentValue());
                    minDepth = FloatUtils.getFloatValue(SignedUser.getMinimumDepthPercentValue());
                    minTable = FloatUtils.getFloatValue(SignedUser.getMinimumTablePercentValue());
                    meas_length_from = FloatUtils.getFloatValue(SignedUser.getMinimumLengthValue());
                    meas_width_from = FloatUtils.getFloatValue(SignedUser.getMinimumWidthValue());
                    meas_depth_from = FloatUtils.getFloatValue(SignedUser.getMinimumHeightValue());
                    meas_ratio_from = FloatUtils.getFloatValue(SignedUser.getMinimumRatioValue());
                    break;
            }
        }

        // All three conditions must hold. A priceMode of -1 skips menu lookup and keeps
        // TOTAL_SALES_PRICE from above.
        if (menu != null && menuName != null && priceMode != -1) {
            try {
                // get(0) throws IndexOutOfBoundsException when no switch item matches the price
                // mode. The catch below treats that, and any null along the chain, as total price.
                final CustomMenu.MenuItem menuItem = DataUtils.filterItemsOnPriceMode(menu.budgetSwitch.getMenuItems(), priceMode).get(0);
                // A first item with any other name leaves totalOrPricePerCarat at
                // TOTAL_SALES_PRICE.
                if (TextUtils.equals(menuItem.getName(), "TotalPrice BS")) {
                    totalOrPricePerCarat = TOTAL_SALES_PRICE;
                } else if (TextUtils.equals(menuItem.getName(), "P/ct BS")) {
                    totalOrPricePerCarat = PRICE_PER_CARAT;
                }
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                totalOrPricePerCarat = TOTAL_SALES_PRICE;
            }
        }
        // The per-carat range is always reset to the full span, whichever basis was chosen.
        maxPricePerCarat = MAX_BUDGET;
        minPricePerCarat = MIN_BUDGET;
        vdbSetting = false;
        // The jewelry style setters need a non-null object here. Otherwise they silently store
        // nothing.
        jewelryStyles = new JsonObject();
        color = new ArrayList<>();
        cps_three_x_options = new ArrayList<>();
        cps_eight_x_options = new ArrayList<>();
    }

    /**
     * The maps must exist before initValues runs. They are created empty here and never reset by
     * initValues.
     */
    public SearchParams(CustomMenu.Menu menu, SearchPreferences menuName, int priceMode, String listName) {
        metalParams = new HashMap<>();
        customizedMetalParams = new JsonArray();
        argyleMap = new HashMap<>();
        additionalAttributesMap = new HashMap<>();
        initValues(menu, menuName, priceMode, listName);
    }

    /**
     * Each call builds a fresh map. It always holds price_mode and the four depth/table bounds,
     * and holds total_or_price_per_carat when that is non-null. Every other key appears only when
     * its field is set or differs from its default.
     */
    public Map<String, Object> getSimpleSearchParams(int priceMode) {
        Map<String, Object> result = new HashMap<>();
        boolean isFancyData = false;
        if (fancyColors1 != null && fancyColors1.size() > 0 ||
                fancyColors2 != null && fancyColors2.size() > 0) {
            isFancyData = true;
        }
        if (isFancyData) {
            verifyParam(result, "Fancy", "vdb[search_type]");
        }
        // Chooses location_for supplier as soon as either list has any entry, including ""
        // entries, since the lists are read directly here rather than through the pruning getters.
        if (suppliers.size() > 0 || vendorLocations.size() > 0) {
            verifyParam(result, SUPPLIER, "vdb[location_for]");
        }
        verifyParam(result, priceMode, "vdb[price_mode]");
        // Each measurement bound needs both its static flag in Utils and a value different from
        // the user's limit. The comparison is exact float equality, so 5.0 against a limit of 5.0
        // is omitted.
        if (Utils.is_meas_length_from && meas_length_from != FloatUtils.getFloatValue(SignedUser.getMinimumLengthValue())) {
            verifyParam(result, meas_length_from, "vdb[meas_length_from]");
        }
        if (Utils.is_meas_length_to && meas_length_to != FloatUtils.getFloatValue(SignedUser.getMaximumLengthValue())) {
            verifyParam(result, meas_length_to, "vdb[meas_length_to]");
        }
        if (Utils.is_meas_width_from && meas_width_from != FloatUtils.getFloatValue(SignedUser.getMinimumWidthValue())) {
            verifyParam(result, meas_width_from, "vdb[meas_width_from]");
        }
        if (Utils.is_meas_width_to && meas_width_to != FloatUtils.getFloatValue(SignedUser.getMaximumWidthValue())) {
            verifyParam(result, meas_width_to, "vdb[meas_width_to]");
        }
        if (Utils.is_meas_depth_from && meas_depth_from != FloatUtils.getFloatValue(SignedUser.getMinimumHeightValue())) {
            verifyParam(result, meas_depth_from, "vdb[meas_depth_from]");
        }
        if (Utils.is_meas_depth_to && meas_depth_to != FloatUtils.getFloatValue(SignedUser.getMaximumHeightValue())) {
            verifyParam(result, meas_depth_to, "vdb[meas_depth_to]");
        }
        if (Utils.is_meas_ratio_from && meas_ratio_from != FloatUtils.getFloatValue(SignedUser.getMinimumRatioValue())) {
            verifyParam(result, meas_ratio_from, "vdb[meas_ratio_from]");
        }
        if (Utils.is_meas_ratio_to && meas_ratio_to != FloatUtils.getFloatValue(SignedUser.getMaximumRatioValue())) {
            verifyParam(result, meas_ratio_to, "vdb[meas_ratio_to]");
        }
        if (noBgm) {
            verifyParam(result, noBgm, "vdb[no_bgm]");
        }
        if (eyeClean) {
            verifyParam(result, eyeClean, "vdb[eye_clean]");
        }
        // The carat bounds are compared with the fixed sentinels, not with user limits. For
        // example, minCarat 0.5 sends vdb[size_from]=0.5.
        if (minCarat != MIN_CARAT) {
            verifyParam(result, minCarat, "vdb[size_from]");
        }
        if (maxCarat != MAX_CARAT) {
            verifyParam(result, maxCarat, "vdb[size_to]");
        }
        // Plain colors are only sent when no fancy colors are chosen
        if (fancyColors1 == null || fancyColors1.isEmpty()) {
            if (fancyColors2 == null || fancyColors2.isEmpty()) {
                // The first and last list entries become the bounds, in list order. For example,
                // ["D","E","F"] gives color_from D and color_to F.
                verifyParam(result, simpleColors, "vdb[color_from]", "vdb[color_to]");
            }
        }
        verifyParam(result, clarities, "vdb[clarity_from]", "vdb[clarity_to]");
        if (threeX) {
            verifyParam(result, threeX, "vdb[three_x]");
        }
        verifyParam(result, cutGrades, "vdb[cut_from]", "vdb[cut_to]");
        verifyParam(result, polishes, "vdb[polish_from]", "vdb[polish_to]");
        verifyParam(result, symmetries, "vdb[symmetry_from]", "vdb[symmetry_to]");
        // Uses the fixed intensity scale rather than selection order. For example,
        // ["Vivid","Faint"] gives from Faint and to Vivid.
        setFancyColorIntensityParams(result, fancyColors2, "vdb[fancy_color_intensity_from]", "vdb[fancy_color_intensity_to]");
        // Both branches send a value, so depth and table bounds are always present. In the else
        // branch the field already equals the user default, so the reassignment leaves it
        // unchanged.
        if (minDepth != FloatUtils.getFloatValue(SignedUser.getMinimumDepthPercentValue())) {
            verifyParam(result, minDepth, "vdb[depth_percent_from]");
        } else {
            minDepth = FloatUtils.getFloatValue(SignedUser.getMinimumDepthPercentValue());
            verifyParam(result, minDepth, "vdb[depth_percent_from]");
        }
        if (maxDepth != FloatUtils.getFloatValue(SignedUser.getMaximumDepthPercentValue())) {
            verifyParam(result, maxDepth, "vdb[depth_percent_to]");
        } else {
            maxDepth = FloatUtils.getFloatValue(SignedUser.getMaximumDepthPercentValue());
            verifyParam(result, maxDepth, "vdb[depth_percent_to]");
        }
        if (minTable != FloatUtils.getFloatValue(SignedUser.getMinimumTablePercentValue())) {
            verifyParam(result, minTable, "vdb[table_percent_from]");
        } else {
            minTable = FloatUtils.getFloatValue(SignedUser.getMinimumTablePercentValue());
            verifyParam(result, minTable, "vdb[table_percent_from]");
        }
        if (maxTable != FloatUtils.getFloatValue(SignedUser.getMaximumTablePercentValue())) {
            verifyParam(result, maxTable, "vdb[table_percent_to]");
        } else {
            maxTable = FloatUtils.getFloatValue(SignedUser.getMaximumTablePercentValue());
            verifyParam(result, maxTable, "vdb[table_percent_to]");
        }
        // Sent even though the budget keys below depend on it, so the server sees which pair
        // applies.
        verifyParam(result, totalOrPricePerCarat, "vdb[total_or_price_per_carat]");
        // For example, with total price, minBudget 0 and maxBudget 5000, only price_total_to=5000
        // is added. Per-carat mode reads the other pair against the same sentinels.
        if (TOTAL_SALES_PRICE.equals(totalOrPricePerCarat)) {
            if (minBudget != MIN_BUDGET) {
                verifyParam(result, minBudget, "vdb[price_total_from]");
            }

            if (maxBudget != MAX_BUDGET) {
                verifyParam(result, maxBudget, "vdb[price_total_to]");
            }
        } else {
            if (minPricePerCarat != MIN_BUDGET) {
                verifyParam(result, minPricePerCarat, "vdb[price_per_carat_from]");
            }

            if (maxPricePerCarat != MAX_BUDGET) {
                verifyParam(result, maxPricePerCarat, "vdb[price_per_carat_to]");
            }
        }
        if (vdbSetting) {
            verifyParam(result, vdbSetting, "vdb[vdb_setting]");
        }
        // Added only for the exact string "true". Any other value, including null, is left out.
        if (TextUtils.equals(featured, "true")) {
            result.put("vdb[featured]", featured);
        }
        return result;
    }

    public HashMap<String, ArrayList<Integer>> getMetalParams() {
        return metalParams;
    }

    public void setMetalParams(HashMap<String, ArrayList<Integer>> metalParams) {
        this.metalParams = metalParams;
    }

    /**
     * For each entry it adds flat keys such as vdb[argyle][pink][from] and vdb[argyle][pink][to],
     * and builds {"pink":{"from":…,"to":…}}. That object replaces argyleParam even when the map is
     * empty, leaving an empty object.
     */
    public HashMap<String, String> getArgyleParam() {
        HashMap<String, String> result = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        if (argyleMap != null && argyleMap.size() > 0) {
            for (Map.Entry<String, ArgyleRange> entry : argyleMap.entrySet()) {
                String key = entry.getKey();
                ArgyleRange argyleRange = entry.getValue();
                JsonObject argyleObject = new JsonObject();
                argyleObject.addProperty("from", argyleRange.getFromValue());
                argyleObject.addProperty("to", argyleRange.getToValue());
                jsonObject.add(key, argyleObject);

                result.put(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s[%s][%s]", "vdb[argyle]", key, "from"), argyleRange.getFromValue());
                result.put(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s[%s][%s]", "vdb[argyle]", key, "to"), argyleRange.getToValue());

            }
        }
        argyleParam = jsonObject;
        return result;
    }

    /**
     * Unlike the diamond builder, the measurement checks compare with the literal 0 and 100 rather
     * than user limits. Values are sent through StringUtils.getFormattedValue.
     */
    public Map<String, Object> getSimpleGemsParams(int priceMode) {
        Map<String, Object> result = new HashMap<>();
        // If any one of the six dimension bounds moved, all six are sent together. For example, a
        // length_to of 8 also sends width and depth at 0 and 100.
        if (meas_length_from != 0f || meas_width_from != 0F || meas_depth_from != 0F ||
                meas_length_to != 100f || meas_width_to != 100F || meas_depth_to != 100F) {
            result.put("gemstone[meas_length_from]", StringUtils.getFormattedValue(meas_length_from));
            result.put("gemstone[meas_length_to]", StringUtils.getFormattedValue(meas_length_to));
            result.put("gemstone[meas_width_from]", StringUtils.getFormattedValue(meas_width_from));
            result.put("gemstone[meas_width_to]", StringUtils.getFormattedValue(meas_width_to));
            result.put("gemstone[meas_depth_from]", StringUtils.getFormattedValue(meas_depth_from));
            result.put("gemstone[meas_depth_to]", StringUtils.getFormattedValue(meas_depth_to));
        }
        if (meas_ratio_to != 100f || meas_ratio_from != 0f) {
            result.put("gemstone[meas_ratio_from]", StringUtils.getFormattedValue(meas_ratio_from));
            result.put("gemstone[meas_ratio_to]", StringUtils.getFormattedValue(meas_ratio_to));

        }

        // This override runs after the blocks above. It removes any dimension keys and always puts
        // the ratio pair as raw floats, replacing the formatted strings.
        if (MEASUREMENT && !MEASUREMENT_HAS_VALUE) {
            result.put("gemstone[meas_ratio_from]", meas_ratio_from);
            result.put("gemstone[meas_ratio_to]", meas_ratio_to);
            result.remove("gemstone[meas_length_from]");
            result.remove("gemstone[meas_length_to]");
            result.remove("gemstone[meas_width_from]");
            result.remove("gemstone[meas_width_to]");
            result.remove("gemstone[meas_depth_from]");
            result.remove("gemstone[meas_depth_to]");
        }
        result.put("gemstone[location_for]", SUPPLIER);
        verifyParam(result, priceMode, "gemstone[price_mode]");
        if (minCarat != MIN_CARAT) {
            verifyParam(result, minCarat, "gemstone[size_from]");
        }
        if (maxCarat != MAX_CARAT) {
            verifyParam(result, maxCarat, "gemstone[size_to]");
        }

        // Sent whenever it is non-null, so the default "ALL" goes out too.
        verifyParam(result, treatment, "gemstone[treatment]");

        verifyParam(result, totalOrPricePerCarat, "gemstone[total_or_price_per_carat]");
        if (TOTAL_SALES_PRICE.equals(totalOrPricePerCarat)) {
            if (minBudget != MIN_BUDGET) {
                verifyParam(result, minBudget, "gemstone[price_total_from]");
            }

            if (maxBudget != MAX_BUDGET) {
                verifyParam(result, maxBudget, "gemstone[price_total_to]");
            }

        } else {
            if (minPricePerCarat != MIN_BUDGET) {
                verifyParam(result, minPricePerCarat, "gemstone[price_per_carat_from]");
            }

            if (maxPricePerCarat != MAX_BUDGET) {
                verifyParam(result, maxPricePerCarat, "gemstone[price_per_carat_to]");
            }
        }
        if (vdbSetting) {
            verifyParam(result, vdbSetting, "gemstone[vdb_setting]");
        }
        if (TextUtils.equals(featured, "true")) {
            result.put("gemstone[featured]", featured);
        }
        return result;
    }

    /**
     * Always sends total-price bounds. totalOrPricePerCarat is ignored here, so minPricePerCarat
     * and maxPricePerCarat are never sent for jewelry.
     */
    public Map<String, Object> getSimpleJewelryParams(int priceMode) {
        Map<String, Object> result = new HashMap<>();

        verifyParam(result, priceMode, "jewelry[price_mode]");
        if (minCarat != MIN_CARAT) {
            verifyParam(result, minCarat, "jewelry[size_from]");
        }
        if (maxCarat != MAX_CARAT) {
            verifyParam(result, maxCarat, "jewelry[size_to]");
        }
        if (maxBudget != MAX_BUDGET) {
            verifyParam(result, maxBudget, "jewelry[price_total_to]");
        }
        if (minBudget != MIN_BUDGET) {
            verifyParam(result, minBudget, "jewelry[price_total_from]");
        }
        List<Integer> vendorGroups = SearchPreferences.getPreferredGroupsIdsJewelry(DataModule.application);
        // An empty list, or one holding only 0, sends vdb_setting true instead of group ids.
        if (vendorGroups.size() == 0 || (vendorGroups.size() == 1 && vendorGroups.contains(0))) {
            verifyParam(result, true, "jewelry[vdb_setting]");
        } else {
            // Joins the ids with commas. For example, [3,7] gives "3,7". Because the list has at
            // least one id in this branch, there is always a trailing comma for deleteCharAt to
            // remove.
            StringBuilder sb = new StringBuilder();
            for (Integer vendorITd : vendorGroups) {
                sb.append(vendorITd);
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            String groupsIdsString = sb.toString();
            verifyParam(result, groupsIdsString, "jewelry[group_ids][]");
        }
        // Clears the watchSize field on every call. The watch_size entry in jewelryStyles, read by
        // getWatchSize, is left as it is.
        watchSize = null;
        if (TextUtils.equals(featured, "true")) {
            result.put("jewelry[featured]", featured);
        }
        if (!TextUtils.isEmpty(stoneFilter)) {
            result.put("jewelry[stone_type]", stoneFilter);
        }
        return result;
    }

    // A list fills a from/to pair with its first and last entries; any other value goes in under the single key
    private void verifyParam(Map<String, Object> result, Object value, String... listParams) {
        // A null value adds nothing. With two keys, only a List is accepted; any other value adds
        // nothing. Its elements are cast to String, so a non-String element throws
        // ClassCastException. Entries are URL-encoded, so "Very Good" becomes "Very+Good". An
        // empty list adds nothing.
        if (value != null) {
            if (listParams.length > 1) {
                if (value instanceof List<?>) {
                    List<?> list = (List<?>) value;
                    try {
                        if (list.size() > 0) {
                            result.put(listParams[0], URLEncoder.encode((String) list.get(0), "UTF-8"));
                        }
                        if (list.size() == 1) {
                            result.put(listParams[1], URLEncoder.encode((String) list.get(0), "UTF-8"));
                        }
                        if (list.size() > 1) {
                            result.put(listParams[1], URLEncoder.encode((String) list.get(list.size() - 1), "UTF-8"));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A single key stores the value as-is, without URL encoding. Numbers stay boxed.
                result.put(listParams[0], value);
            }
        }
    }

    /**
     * Works on a fresh copy of the intensity scale. retainAll keeps only selected values, in scale
     * order. Selections not on the scale are dropped, and if none match, nothing is added.
     */
    private void setFancyColorIntensityParams(Map<String, Object> result, List<String> value, String... listParams) {
        if (value != null) {
            if (listParams.length > 1) {
                List<String> list = getFancyColorIntensityOrderList();
                list.retainAll(value);
                try {
                    if (list.size() > 0) {
                        result.put(listParams[0], URLEncoder.encode(list.get(0), "UTF-8"));
                    }
                    if (list.size() == 1) {
                        result.put(listParams[1], URLEncoder.encode(list.get(0), "UTF-8"));
                    }
                    if (list.size() > 1) {
                        result.put(listParams[1], URLEncoder.encode(list.get(list.size() - 1), "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                result.put(listParams[0], value);
            }
        }
    }

    /**
     * Appends a readable summary of the diamond filters to sb, each non-empty part followed by ",
     * ". Range lists such as polishes show only their first and last entries. Decimal formatting
     * follows the current locale, so 0.5 can show as 0,50 in some locales.
     */
    private void savedTitleForDiamond(StringBuilder sb, boolean forSearch, int priceMode) {
        String price;
        price = SignedUser.getCurrencySymbol(priceMode);
        if (TOTAL_SALES_PRICE.equals(totalOrPricePerCarat)) {
            // For example, symbol "$", minBudget 0 and maxBudget 5000 give "$0.00 - $5000.00, ".
            sb.append(buildString("%s%.2f - %s%.2f, ", price, minBudget, price, maxBudget));
        } else {
            sb.append(buildString("%s%.2f - %s%.2f, ", price, minPricePerCarat, price, maxPricePerCarat));
        }
        // For example, carats 0.5 and 1.0 give "0.50ct. - 1.00ct., ".
        sb.append(buildString("%.2fct. - %.2fct., ", minCarat, maxCarat));
        String shapesStr = buildString(shapes);
        sb.append(shapesStr.isEmpty() ? shapesStr : shapesStr + ", ");
        // A List<String> argument selects the list overload of buildString rather than the varargs
        // one. A null or empty list adds nothing.
        sb.append(buildString("%1$s - %2$s, ", simpleColors));
        String fancyColor1Str = buildString(fancyColors1);
        sb.append(fancyColor1Str.isEmpty() ? fancyColor1Str : fancyColor1Str + ", ");
        String fancyColor2Str = buildString(fancyColors2);
        sb.append(fancyColor2Str.isEmpty() ? fancyColor2Str : fancyColor2Str + ", ");
        String clarityStr = buildString(clarities);
        sb.append(clarityStr.isEmpty() ? clarityStr : clarityStr + ", ");
        sb.append(buildString("%1$s - %2$s, ", polishes));
        sb.append(buildString("%1$s - %2$s, ", symmetries));
        sb.append(buildString("%1$s - %2$s, ", cutGrades));
        String labsStr = buildString(labs);
        sb.append(labsStr.isEmpty() ? labsStr : labsStr + ", ");

        String vendorLocationsStr = buildString(vendorLocations);
        sb.append(vendorLocationsStr.isEmpty() ? vendorLocationsStr : vendorLocationsStr + ", ");
        String suppliersStr = buildString(suppliers);
        sb.append(suppliersStr.isEmpty() ? suppliersStr : suppliersStr + ", ");
        if (!forSearch) {
            sb.append(buildString(", %1$s - %2$s", fluorescences));
        }
        if (color != null && !color.isEmpty()) {
            // The list is printed with List.toString, so ["Red","Blue"] shows as ", color [Red,
            // Blue]".
            sb.append(String.format(LocaleUtils.getInstance().getCurrentLocale(), ", color %1$s", color));
        }
    }

    /**
     * Formats with the current locale. It returns "" only when a null array is passed explicitly.
     */
    private String buildString(String format, Object... args) {
        if (args != null) {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), format, args);
        }
        return "";
    }

    /**
     * Joins all entries with ", ". For example, ["Round","Oval"] gives "Round, Oval", and a null
     * or empty list gives "".
     */
    private String buildString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size() - 1; ++i) {
                sb.append(list.get(i)).append(", ");
            }
            sb.append(list.get(list.size() - 1));
        }
        return sb.toString();
    }

    /**
     * Fills %1$s with the first entry and %2$s with the last. For example, ["G","H","I"] gives "G
     * - I, ".
     */
    private String buildString(String s, List<String> list) {
        if (list != null && !list.isEmpty()) {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(),
                    s,
                    list.get(0),
                    list.get(list.size() - 1));
        } else {
            return "";
        }
    }

    /**
     * True when any of shapes, color, gem_type or pair has content. getShapes removes "" entries
     * from shapes in place, so a shapes list of only [""] counts as no data and stays empty
     * afterwards.
     */
    public boolean hasGemData() {
        return (!(getShapes() == null || getShapes().isEmpty()) ||
                !(color == null || color.isEmpty()) ||
                !(gem_type == null || gem_type.isEmpty())
                || (!(pair == null || pair.isEmpty())));
    }

    public void clear(CustomMenu.Menu menu, SearchPreferences menuName, int priceMode) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public final static Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel source) {
            return new SearchParams(source);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };

    /**
     * Parcel layout. The private Parcel constructor reads every value back in this exact order and
     * with the matching type, so any write added, removed or moved here must change there too, or
     * every later read shifts. Booleans travel as one byte each, 1 for true. Fields not written,
     * such as jewelryStyles, vdbSetting and treatment, come back at their
     * Java defaults or field initializers, not at the values initValues sets.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serverId);
        // A null list written here comes back null from createStringArrayList, and an empty list
        // comes back empty, so null and empty stay distinct across the parcel.
        dest.writeStringList(shapes);
        dest.writeFloat(minCarat);
        dest.writeFloat(maxCarat);
        dest.writeStringList(simpleColors);
        dest.writeStringList(clarities);
        dest.writeStringList(cutGrades);
        dest.writeStringList(polishes);
        dest.writeStringList(symmetries);
        dest.writeStringList(fancyColors1);
        dest.writeStringList(fancyColors2);
        dest.writeStringList(fancyColorsOvertones);
        dest.writeFloat(minBudget);
        dest.writeFloat(maxBudget);
        dest.writeString(totalOrPricePerCarat);
        dest.writeFloat(minPricePerCarat);
        dest.writeFloat(maxPricePerCarat);

        dest.writeStringList(labs);
        dest.writeStringList(enhancements);
        dest.writeStringList(fluorescences);

        dest.writeFloat(meas_length_from);
        dest.writeFloat(meas_length_to);
        dest.writeFloat(meas_width_from);
        dest.writeFloat(meas_width_to);
        dest.writeFloat(meas_depth_from);
        dest.writeFloat(meas_depth_to);
        dest.writeFloat(meas_ratio_from);
        dest.writeFloat(meas_ratio_to);

        dest.writeString(jewellery_type);
        dest.writeFloat(minDepth);
        dest.writeFloat(maxDepth);
        dest.writeFloat(minTable);
        dest.writeFloat(maxTable);
        dest.writeStringList(countries);
        dest.writeStringList(states);
        dest.writeStringList(cities);
        dest.writeStringList(countriesOfOrigin);
        dest.writeStringList(brands);
        dest.writeString(locationFor);
        dest.writeByte((byte) (threeX ? 1 : 0));
        dest.writeStringList(cps_three_x_options);
        dest.writeStringList(cps_three_vg_options);
        dest.writeStringList(cps_eight_x_options);
        dest.writeString(heartAndArrow);
        dest.writeInt(mItemType);
        dest.writeStringList(suppliers);
        dest.writeStringList(vendorLocations);
        dest.writeByte((byte) (allowParcel ? 1 : 0));
        dest.writeStringList(growth_type);
        dest.writeStringList(inclusion_pattern);
        dest.writeStringList(intensity_black_code);
        dest.writeStringList(inclusion_open);
        dest.writeByte((byte) (noBgm ? 1 : 0));
        dest.writeByte((byte) (eyeClean ? 1 : 0));
        dest.writeString(featured);
        // The read side restores the values with ArgyleRange's class loader into the map the
        // constructor has already created.
        dest.writeMap(argyleMap);
        dest.writeStringList(certifications);
        dest.writeMap(additionalAttributesMap);
        // Written with writeList, so the read side uses readArrayList rather than
        // createStringArrayList.
        dest.writeList(stockItemIds);
        dest.writeByte((byte) (showOnlyAvailableItems ? 1 : 0));
        dest.writeStringList(tiers);
    }

    /**
     * Returns a new empty list, not null, when threeX is off or there are no options. This differs
     * from getCps3VGOptions and getCps8XOptions, which return null.
     */
    public List<String> getCpsOptions() {
        if (threeX && cps_three_x_options != null && !cps_three_x_options.isEmpty()) {
            return cps_three_x_options;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the options only when three_vg_plus is set and the list is non-empty; otherwise it
     * returns null.
     */
    public List<String> getCps3VGOptions() {
        if (three_vg_plus && cps_three_vg_options != null && !cps_three_vg_options.isEmpty()) {
            return cps_three_vg_options;
        }
        return null;
    }

    /**
     * Returns the options only when eight_x is set and the list is non-empty; otherwise it returns
     * null.
     */
    public List<String> getCps8XOptions() {
        if (eight_x && cps_eight_x_options != null && !cps_eight_x_options.isEmpty()) {
            return cps_eight_x_options;
        }
        return null;
    }

    /**
     * Gives the scale from faintest to deepest used to order intensity bounds. It builds a new
     * list on each call, so retainAll in setFancyColorIntensityParams cannot alter the scale for
     * later calls.
     */
    public List<String> getFancyColorIntensityOrderList() {
        List<String> list = new ArrayList<>();
        list.add("Faint");
        list.add("Very Light");
        list.add("Light");
        list.add("Fancy Light");
        list.add("Fancy");
        list.add("Fancy Intense");
        list.add("Intense");
        list.add("Vivid");
        list.add("Fancy Vivid");
        list.add("Fancy Dark");
        list.add("Deep");
        list.add("Fancy Deep");
        return list;
    }

    /**
     * A missing key makes getAsJsonArray return null, and a non-array value throws. Both cases are
     * caught and give null, as does an empty array. Elements are read with getAsString.
     */
    public List<String> getJewelryType(String typeName) {
        try {
            JsonArray array = jewelryStyles.getAsJsonArray(typeName);
            ArrayList<String> types = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                types.add(array.get(i).getAsString());
            }
            if (types.size() > 0) {
                return types;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null or empty list leaves any existing entry untouched, so it cannot clear a category. A
     * non-empty list replaces the entry under typeName. For example, setting ["halo"] on
     * engagement_ring stores {"engagement_ring":["halo"]}.
     */
    public void setJewelryTypes(String typeName, List<String> types) {
        JsonArray array = new JsonArray();
        if (types != null && !types.isEmpty()) {
            for (int i = 0; i < types.size(); i++) {
                array.add(types.get(i));
            }
            try {
                jewelryStyles.add(typeName, array);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These getter/setter pairs read and write jewelryStyles under fixed keys. They do not touch
     * the same-named list fields used by getJewelrySubtype.
     */
    public List<String> getEngagementRings() {
        return getJewelryType("engagement_ring");
    }

    public void setEngagementRings(List<String> types) {
        setJewelryTypes("engagement_ring", types);
    }

    public List<String> getWeddingBand() {
        return getJewelryType("wedding_band");
    }

    public void setWeddingBand(List<String> types) {
        setJewelryTypes("wedding_band", types);
    }

    public List<String> getEarrings() {
        return getJewelryType("earring");
    }

    public void setEarrings(List<String> types) {
        setJewelryTypes("earring", types);
    }

    public List<String> getBracelets() {
        return getJewelryType("bracelet");
    }

    public void setBracelets(List<String> types) {
        setJewelryTypes("bracelet", types);
    }

    public List<String> getNecklaces() {
        return getJewelryType("necklace");
    }

    public void setNecklaces(List<String> types) {
        setJewelryTypes("necklace", types);
    }

    public List<String> getPearls() {
        return getJewelryType("pearl");
    }

    public void setPearls(List<String> types) {
        setJewelryTypes("pearl", types);
    }

    public List<String> getWatches() {
        return getJewelryType("watch");
    }

    public void setWatches(List<String> types) {
        setJewelryTypes("watch", types);
    }

    /**
     * Uses the key jewelry_types, as do both setJewelryTypes overloads that take a list.
     */
    public List<String> getJewelry_types() {
        return getJewelryType("jewelry_types");
    }

    public void setJewelryTypes(List<String> types) {
        setJewelryTypes("jewelry_types", types);
    }

    public List<String> getAccessories() {
        return getJewelryType("accessories");
    }

    public void setAccessories(List<String> accessories) {
        setJewelryTypes("accessories", accessories);
    }

    public List<String> getFashionMen() {
        return getJewelryType("fashion_men");
    }

    public void setFashionMen(List<String> types) {
        setJewelryTypes("fashion_men", types);
    }

    public List<String> getFashionWomen() {
        return getJewelryType("fashion_women");
    }

    public void setFashionWomen(List<String> types) {
        setJewelryTypes("fashion_women", types);
    }

    /**
     * Reads the watch_size entry in jewelryStyles, not the watchSize String field.
     */
    public List<String> getWatchSize() {
        return getJewelryType("watch_size");
    }

    public void setWatchSize(List<String> types) {
        setJewelryTypes("watch_size", types);
    }

    public void setShowOnlyAvailableItems(boolean show) {
        showOnlyAvailableItems = show;
    }

    public boolean getShowOnlyAvailableItems() {
        return showOnlyAvailableItems;
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. The maps are created first
     * because readMap fills an existing map instead of returning one.
     */
    private SearchParams(Parcel source) {
        metalParams = new HashMap<>();
        customizedMetalParams = new JsonArray();
        argyleMap = new HashMap<>();
        additionalAttributesMap = new HashMap<>();
        serverId = source.readInt();
        shapes = source.createStringArrayList();
        minCarat = source.readFloat();
        maxCarat = source.readFloat();
        simpleColors = source.createStringArrayList();
        clarities = source.createStringArrayList();
        cutGrades = source.createStringArrayList();
        polishes = source.createStringArrayList();
        symmetries = source.createStringArrayList();
        fancyColors1 = source.createStringArrayList();
        fancyColors2 = source.createStringArrayList();
        fancyColorsOvertones = source.createStringArrayList();
        minBudget = source.readFloat();
        maxBudget = source.readFloat();
        totalOrPricePerCarat = source.readString();
        minPricePerCarat = source.readFloat();
        maxPricePerCarat = source.readFloat();
        labs = source.createStringArrayList();
        enhancements = source.createStringArrayList();
        fluorescences = source.createStringArrayList();

        meas_length_from = source.readFloat();
        meas_length_to = source.readFloat();
        meas_width_from = source.readFloat();
        meas_width_to = source.readFloat();
        meas_depth_from = source.readFloat();
        meas_depth_to = source.readFloat();
        meas_ratio_from = source.readFloat();
        meas_ratio_to = source.readFloat();

        jewellery_type = source.readString();
        minDepth = source.readFloat();
        maxDepth = source.readFloat();
        minTable = source.readFloat();
        maxTable = source.readFloat();
        countries = source.createStringArrayList();
        states = source.createStringArrayList();
        cities = source.createStringArrayList();
        countriesOfOrigin = source.createStringArrayList();
        brands = source.createStringArrayList();
        locationFor = source.readString();
        threeX = source.readByte() != 0;
        cps_three_x_options = source.createStringArrayList();
        cps_three_vg_options = source.createStringArrayList();
        cps_eight_x_options = source.createStringArrayList();
        heartAndArrow = source.readString();
        mItemType = source.readInt();
        suppliers = source.createStringArrayList();
        vendorLocations = source.createStringArrayList();

        allowParcel = source.readByte() != 0;
        growth_type = source.createStringArrayList();
        inclusion_pattern = source.createStringArrayList();
        intensity_black_code = source.createStringArrayList();
        inclusion_open = source.createStringArrayList();
        noBgm = source.readByte() != 0;
        eyeClean = source.readByte() != 0;
        featured = source.readString();
        source.readMap(argyleMap, ArgyleRange.class.getClassLoader());
        certifications = source.createStringArrayList();
        source.readMap(additionalAttributesMap, Object.class.getClassLoader());
        // Returns a raw ArrayList filled with the values written by writeList. A null list written
        // on the other side comes back null.
        stockItemIds = source.readArrayList(Integer.class.getClassLoader());
        showOnlyAvailableItems = source.readByte() != 0;
        tiers = source.createStringArrayList();
    }
}
