/*
 * Holds one listed item, which callers treat as a diamond, a gemstone or a piece of jewelry
 * through the flags they pass. Gson fills it from JSON through the SerializedName keys, and it
 * moves between Android components as a Parcelable: CREATOR calls the private Parcel constructor,
 * which must read fields in exactly the order writeToParcel writes them. The copy constructor
 * clones the item field by field but shares its collections and nested objects with the source.
 * Most of the class turns raw fields into display text. Title getters collect words through
 * buildString, and then getItemDescription lets a server-supplied long or short title replace
 * them. Price getters pick a two-decimal or whole-number formatter from
 * SignedUser.showRoundOffPrices and the jewelry flag, then put the currency symbol for the chosen
 * price mode in front.
 */
package com.sylelia.android.data

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.util.Locale

/**
 * Items are mutable and, through equals and hashCode, identified only by id. Two items with the
 * same id count as one in a HashSet or as a map key, even if every other field differs.
 */
open class Item : Parcelable {
    var isMatch: Boolean = false
    /**
     * Returned by the open getItemViewType. It is neither parcelled nor copied, so rebuilt and
     * copied items report 0 unless a subclass overrides the getter.
     */
    private var itemViewType: Int = 0

    @Expose
    var id: Int = 0

    @Expose
    var vendor_id: String? = null

    /**
     * Raw shape, private, so no getter clashes with getShapeFormatted. It is the fallback word in
     * gemTitleWithNoPrice when shape_short is null, and in gemTitleWithCarat when shape_short is
     * empty.
     */
    @Expose
    private var shape: String? = null

    /**
     * Carat weight. Title getters print it with "%.2f" followed by "ct" or "ctw", or with "%s"
     * when the expo-application setting is on, so 1.5f shows as "1.50ct" or "1.5ct". With "%.2f"
     * the decimal separator follows getLocaleValue.
     */
    @Expose
    var size: Float = 0.toFloat()

    @Expose
    var color: String? = null
    var fancy_color_dominant_color: String? = null

    @Expose
    var fancy_color_secondary_color: String? = null

    @Expose
    var fancy_color_overtone: String? = null

    @Expose
    var fancy_color_intensity: String? = null

    @Expose
    private var clarity: String? = null

    @Expose
    var cut: String? = null

    @Expose
    var symmetry: String? = null

    @Expose
    var polish: String? = null

    @Expose
    var depth_percent: Float = 0.toFloat()

    @Expose
    var table_percent: Float = 0.toFloat()

    @Expose
    var meas_length: Float = 0.toFloat()

    @Expose
    var meas_width: Float = 0.toFloat()

    @Expose
    var meas_depth: Float = 0.toFloat()

    @Expose
    var girdle_min: String? = null

    @Expose
    var girdle_max: String? = null

    @Expose
    var girdle_condition: String? = null

    @Expose
    var crown_height: String? = null

    @Expose
    var crown_angle: String? = null

    @Expose
    var pavilion_depth: String? = null

    @Expose
    var pavilion_angle: String? = null

    @Expose
    var culet_size: String? = null

    @Expose
    var culet_condition: String? = null

    @Expose
    var fluor_color: String? = null

    @Expose
    var fluor_intensity: String? = null

    @Expose
    private var lab: String? = null

    /**
     * Main price source. getRoundSalesPrice and getDiamondTotalPrice fall back to total_price when
     * this is exactly 0.0. getSalesPrice does not fall back: it shows "-" for a zero here.
     */
    @Expose
    var total_sales_price: Double = 0.toDouble()

    @Expose
    var currency_code: String? = null

    @Expose
    var currency_symbol: String? = null

    @Expose
    var total_sales_price_in_currency: Float = 0.toFloat()

    @Expose
    var cert_num: String? = null

    @Expose
    var stock_num: String? = null

    @Expose
    var has_sarineloupe: Boolean = false

    @Expose
    var is_mounted: Boolean = false

    @Expose
    var on_hand: Int = 0

    @Expose
    var available: Int = 0

    @Expose
    var is_favorite: Boolean = false

    @Expose
    var in_cart: Boolean = false

    @Expose
    var image_url: String? = null

    @Expose
    var cert_url: String? = null

    @Expose
    var video_url: String? = null

    @Expose
    var vendor_name: String? = null

    @Expose
    var vendor_phone: String? = null

    @Expose
    var vendor_mobile_phone: String? = null

    @Expose
    var vendor_email: String? = null

    @Expose
    var gemprint_url_retrieved: String? = null
    var title: String? = null
    private var treatment: String? = null
    var treatment_notes: String? = null

    @Expose
    var city: String? = null

    @Expose
    var state: String? = null

    @Expose
    var country: String? = null

    /**
     * Defaults to true for items built in code. The Parcel constructor overwrites it with the
     * stored byte.
     */
    var whitelisted_video: Boolean = true
    var video_support: String? = null

    /**
     * Starts as an empty map for items built in code. The copy constructor shares this same map
     * object with the source, so entries added through one item show up in the other.
     */
    @SerializedName("owner_info")
    var ownerInfo: HashMap<String, HashMap<String, String>>? = LinkedHashMap()
    /**
     * Neither parcelled nor copied, so a rebuilt or copied item is back to "first".
     */
    var is_active_color: String = "first"
    var discount_percent: String? = null
    var price_per_carat: Double = 0.toDouble()
    var meas_ratio: String? = null
    var comments: String? = null
    var item_comment: String? = null
    var bgm: String? = null
    var contact_person: String? = null
    var vendor_street_address: String? = null
    var vendor_city: String? = null
    var vendor_state: String? = null
    var vendor_zip_code: String? = null
    var vendor_country: String? = null
    var vendor_accepts_memo: Boolean = false
    var gem_type: String? = null
    var total_price: Double = 0.toDouble()
    var shape_long: String? = null
    var shape_short: String? = null
    var clarity_long: String? = null
    var clarity_short: String? = null
    var cut_long: String? = null
    var cut_short: String? = null
    var polish_long: String? = null
    var polish_short: String? = null
    var symmetry_long: String? = null
    var symmetry_short: String? = null
    var fancy_color_long: String? = null
    var fancy_color_short: String? = null
    var fancy_color_intensity_long: String? = null
    var fancy_color_intensity_short: String? = null
    var fluorescence_intensity_long: String? = null
    var fluorescence_intensity_short: String? = null
    var lab_long: String? = null
    var lab_short: String? = null
    var image_thumb_url: String? = null
    var color_short: String? = null
    var gem_type_short: String? = null
    /**
     * Can be null after JSON or parcel input. getSlugMap hides this by returning a new empty map.
     */
    @SerializedName("slug_detail")
    private var slugDetailMap: HashMap<String, String>? = HashMap()
    /**
     * Declared non-null. The Parcel constructor puts an empty LinkedHashMap here when the parcel
     * holds a null map, so getCertificationDetails never sees null from that path.
     */
    @SerializedName("certification_details")
    private var certificationDetails: HashMap<String, String> = LinkedHashMap()
    var gem_type_long: String? = null
    var is_fancy: Boolean = false
    var base_price: Float = 0.toFloat()
    var country_of_origin: String? = null
    private var metals: String? = null
    var total_stones: String? = null
    var mount: String? = null
    private var brand: String? = null
    var meas: String? = null
    var center_gem_type: String? = null
    var center_size: String? = null
    var center_type: String? = null
    var center_cert_num: String? = null
    var center_lab: String? = null
    var center_shape: String? = null
    var center_color: String? = null
    var center_clarity: String? = null
    var center_fancy_color_dominant_color: String? = null
    var center_fancy_color_intensity: String? = null
    var center_treatment: String? = null
    /**
     * A field separate from center_treatment. Both are parcelled and copied on their own, and
     * getCenterTreatment reads only center_treatment.
     */
    var center_treatement: String? = null
    var center_meas: String? = null
    var infocard: String? = null
    var jewelry_style: String? = null
    /**
     * Parcelled with writeList and read back with readArrayList, so a null list comes back null.
     * The copy constructor shares the same list object with the source.
     */
    var locations: List<NewLocation>? = null
    var newLocation: NewLocation? = null
    var cert_comment: String? = null
    var estimated_delivery: String? = null
    var supplier_comments: String? = null
    var supplier_specific_comment: String? = null

    var markup_total_sales_price: String? = null
    var markup_price_per_carat: String? = null
    var jewelry_description: String? = null

    var center_meas_depth: Float = 0.toFloat()
    var center_meas_length: Float = 0.toFloat()
    var center_meas_width: Float = 0.toFloat()
    var side_stone_type: String? = null
    var side_stone_gem_type: String? = null
    var side_stone_total_stones: String? = null
    var side_stone_size: String? = null
    var side_stone_shape: String? = null
    var side_stone_color: String? = null
    var side_stone_fancy_color_intensity: String? = null
    var side_stone_clarity: String? = null
    var center_cut: String? = null
    var offered_discount_percent: String? = null
    var offered_price_per_carat: Double = 0.toDouble()
    var offered_total_sales_price: Double = 0.toDouble()
    var stock_item_request_id: Int = 0
    var user_comments: String? = null
    @Expose
    var fancy_color_overtone_short: String? = null

    @Expose
    var fancy_color_overtone_long: String? = null

    var cartId: Long = 0
    var quantity: Int = 0

    @SerializedName("image_urls")
    var imageList: ArrayList<ImageUrl>? = null
    /**
     * The explicit accessors only store and return the backing field, so the property behaves like
     * a plain var. The parcel carries it as one byte.
     */
    @SerializedName("has_components")
    var has_components: Boolean = false
        get() = field
        set(has_components) {
            field = has_components
        }

    /**
     * Copied by the copy constructor but not parcelled, so a rebuilt item always starts
     * unselected.
     */
    var isSelected: Boolean = false

    @SerializedName("hearts_and_arrows")
    @Expose
    var mHeartAndArrow: String? = null
    @SerializedName("group")
    @Expose
    var mGroup: Group? = null

    @SerializedName("grid_view_item_label")
    var mgridViewItemLabel: String? = null

    /**
     * One long-lived object: setChosenSlugDetailMap clears and refills it rather than replacing
     * it, so a reference taken from getChosenSlugDetailMap sees later updates. The copy
     * constructor shares the object with the source item, so a set on the copy also changes the
     * original.
     */
    private var chosenSlugDetailMap = HashMap<String, String>()
    private var chosenValueDetailMap = HashMap<String, String>()
    @SerializedName("jbt_detail")
    @Expose
    var mJbtDetail: JbtDetail? = null
    /**
     * selectedVariantId and primaryId below are neither copied nor parcelled, so both read as 0
     * after either operation until their setters run again.
     */
    private var selectedVariantId: Int = 0
    @SerializedName("is_customizable")

    var isCustomizable: String? = null
    @SerializedName("display_configuration")

    var displayConfiguration: ArrayList<ItemDisplayConfiguration>? = null
    @SerializedName("media")
    var media: List<AuctionItem.Media>? = null
    @SerializedName("rapnet_price")

    var rapNetPrice: Double = 0.toDouble()
    @Expose
    var growth_type: String? = null
    @Expose
    var luster: String? = null
    @Expose
    var tinge: String? = null
    @Expose
    var indented_natural: String? = null
    @Expose
    var inclusion_black: String? = null
    @Expose
    var location_of_black: String? = null
    @Expose
    var key_to_symbol: String? = null
    @Expose
    var eye_clean: String? = null
    @Expose
    var table_open: String? = null
    @Expose
    var crown_open: String? = null
    @Expose
    var girdle_open: String? = null
    @Expose
    var pavallion_open: String? = null
    @Expose
    var laser_inscription: String? = null
    @Expose
    var dor: String? = null
    private var primaryId: Int = 0
    @Expose
    var inclusion_pattern: String? = null
    @Expose
    var table_inclusion: String? = null
    @Expose
    var internal_graining: String? = null
    @Expose
    var surface_graining: String? = null
    @Expose
    var intensity_black_code: String? = null
    @Expose
    var inclusion_open: String? = null
    @Expose
    var inclusion_center: String? = null
    @Expose
    var color_inclusion: String? = null
    @Expose
    var short_title: String? = null
    /**
     * Filled from the JSON key "diamond_type" and read through getInvestmentType.
     */
    @SerializedName("diamond_type")
    private var investmentType: String? = null
    @SerializedName("sub_title")
    private var subTitle: String? = null
    @SerializedName("long_title")

    private var longTitle: String? = null
    private var certification: String? = null
    @JvmField
    var measurement: String? = null
    @Expose
    @SerializedName("disable_price_negotiation")

    var disablePriceNegotiation: Boolean = false
    @Expose
    var quality_grade: String? = null

    @SerializedName("type")
    @Expose
    var mItemType: String? = null

    @Expose
    @SerializedName("jewelry_type")
    private var mJewelryType: String? = null
    /**
     * lateinit: getSelectedItemVariant throws UninitializedPropertyAccessException until
     * setSelectedItemVariant has run on this instance. It is neither copied nor parcelled, so
     * copies and rebuilt items start uninitialised.
     */
    private lateinit var selectedItemVariant: Item
    var lab_grown: Boolean = false
    @SerializedName("is_linked_pair")
    @Expose
    var mLinkedPair: Boolean = false
    @SerializedName("pair_stock_num")
    @Expose
    private var mPairStockNumber: String? = null

    @SerializedName("pair")
    @Expose
    var mPair: String? = null

    @SerializedName("pairinfo")
    @Expose
    var mPairInfo: PairInformation? = null
    var last_updated_at: String? = null
    var updated_at: String? = null
    /**
     * Filled from the JSON key "custom_availability_stone_status". getAccessStoneStatus turns null
     * or empty into "-".
     */
    @SerializedName("custom_availability_stone_status")
    private var stone_status: String? = null
    @SerializedName("parcel_avg_weight")
    private var parcel_avg_weight: String? = null
    @SerializedName("parcel_stones")
    private var parcel_stones: String? = null
    var sub_title_description: String? = null
    @SerializedName("display_configuration_v2")
    var displayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    @Expose
    @SerializedName("custom_design_configuration")
    var customDesignConfiguration: Boolean = false
    @SerializedName("engravable")
    var engravable = false
    @SerializedName("additional_attributes")
    var additionalAttributes: AdditionalAttribute? = null
    @SerializedName("offer_size")
    var offerSize: Double = 0.0
    @SerializedName("estimated_total_price")
    var estimatedTotalPrice: Double = 0.0
    @SerializedName("diamond_category")
    var diamondCategory: String? = null
    @SerializedName("hide_price_per_carat")
    var hidePricePerCarat: Boolean = false
    @SerializedName("hide_total_sales_price")
    var hideTotalSalesPrice: Boolean = false
    var tier_long: String? = null
    @Expose
    private var tier: String? = null
    /**
     * These range fields, from depth_percent_from through three_x, are carried by the copy
     * constructor but are not written to the parcel. A rebuilt item has 0F for the numbers and
     * null for the rest.
     */
    var depth_percent_from: Float = 0F
    var depth_percent_to: Float = 0F
    var table_percent_from: Float = 0F
    var table_percent_to: Float = 0F
    var color_from: String? = null
    var color_to: String? = null
    var clarity_from: String? = null
    var clarity_to: String? = null
    var shapes: List<String>? = null
    var fancy_colors: List<String>? = null
    var fancy_color_intensity_from: String? = null
    var fancy_color_intensity_to: String? = null
    var three_x:String? = null


    /**
     * Leaves every field at its declared default. Gson can create instances through this no-arg
     * constructor.
     */
    constructor() {
    }

    /**
     * A Parcel stores values without names, so this must read in exactly the order writeToParcel
     * writes. Adding, removing or moving one read without the matching write shifts every later
     * value into the wrong field. Booleans come back from single bytes, and any nonzero byte means
     * true. Fields that writeToParcel never writes, such as image_thumb_url, gem_type_short,
     * isSelected, selectedVariantId, primaryId and the range fields, keep their declared defaults.
     */
    private constructor(`in`: Parcel) {
        vendor_id = `in`.readString()
        shape = `in`.readString()
        size = `in`.readFloat()
        color = `in`.readString()
        fancy_color_dominant_color = `in`.readString()
        fancy_color_secondary_color = `in`.readString()
        fancy_color_overtone = `in`.readString()
        fancy_color_intensity = `in`.readString()
        clarity = `in`.readString()
        cut = `in`.readString()
        symmetry = `in`.readString()
        polish = `in`.readString()
        depth_percent = `in`.readFloat()
        table_percent = `in`.readFloat()
        meas_length = `in`.readFloat()
        meas_width = `in`.readFloat()
        meas_depth = `in`.readFloat()
        girdle_min = `in`.readString()
        girdle_max = `in`.readString()
        girdle_condition = `in`.readString()
        crown_height = `in`.readString()
        crown_angle = `in`.readString()
        pavilion_depth = `in`.readString()
        pavilion_angle = `in`.readString()
        culet_size = `in`.readString()
        culet_condition = `in`.readString()
        fluor_color = `in`.readString()
        fluor_intensity = `in`.readString()
        lab = `in`.readString()
        total_sales_price = `in`.readDouble()
        currency_code = `in`.readString()
        currency_symbol = `in`.readString()
        total_sales_price_in_currency = `in`.readFloat()
        cert_num = `in`.readString()
        stock_num = `in`.readString()
        has_sarineloupe = `in`.readByte().toInt() != 0
        is_mounted = `in`.readByte().toInt() != 0
        on_hand = `in`.readInt()
        available = `in`.readInt()
        is_favorite = `in`.readByte().toInt() != 0
        in_cart = `in`.readByte().toInt() != 0
        image_url = `in`.readString()
        cert_url = `in`.readString()
        video_url = `in`.readString()
        vendor_name = `in`.readString()
        vendor_phone = `in`.readString()
        vendor_mobile_phone = `in`.readString()
        vendor_email = `in`.readString()
        gemprint_url_retrieved = `in`.readString()
        title = `in`.readString()
        treatment = `in`.readString()
        treatment_notes = `in`.readString()
        city = `in`.readString()
        state = `in`.readString()
        country = `in`.readString()
        video_support = `in`.readString()
        id = `in`.readInt()
        discount_percent = `in`.readString()
        price_per_carat = `in`.readDouble()
        meas_ratio = `in`.readString()
        comments = `in`.readString()
        item_comment = `in`.readString()
        bgm = `in`.readString()
        contact_person = `in`.readString()
        vendor_street_address = `in`.readString()
        vendor_city = `in`.readString()
        vendor_state = `in`.readString()
        vendor_zip_code = `in`.readString()
        vendor_country = `in`.readString()
        vendor_accepts_memo = `in`.readByte().toInt() != 0
        gem_type = `in`.readString()
        total_price = `in`.readDouble()
        shape_long = `in`.readString()
        shape_short = `in`.readString()
        clarity_long = `in`.readString()
        clarity_short = `in`.readString()
        cut_long = `in`.readString()
        cut_short = `in`.readString()
        polish_long = `in`.readString()
        polish_short = `in`.readString()
        symmetry_long = `in`.readString()
        symmetry_short = `in`.readString()
        fancy_color_long = `in`.readString()
        fancy_color_short = `in`.readString()
        fancy_color_intensity_long = `in`.readString()
        fancy_color_intensity_short = `in`.readString()
        fluorescence_intensity_long = `in`.readString()
        fluorescence_intensity_short = `in`.readString()
        lab_long = `in`.readString()
        lab_short = `in`.readString()
        whitelisted_video = `in`.readByte().toInt() != 0
        color_short = `in`.readString()
        is_fancy = `in`.readByte().toInt() != 0
        base_price = `in`.readFloat()
        country_of_origin = `in`.readString()
        metals = `in`.readString()
        total_stones = `in`.readString()
        mount = `in`.readString()
        brand = `in`.readString()
        meas = `in`.readString()
        center_gem_type = `in`.readString()
        center_size = `in`.readString()
        center_type = `in`.readString()
        center_cert_num = `in`.readString()
        center_lab = `in`.readString()
        center_shape = `in`.readString()
        center_color = `in`.readString()
        center_clarity = `in`.readString()
        center_fancy_color_dominant_color = `in`.readString()
        center_fancy_color_intensity = `in`.readString()
        center_treatment = `in`.readString()
        center_treatement = `in`.readString()
        center_meas = `in`.readString()
        infocard = `in`.readString()
        jewelry_style = `in`.readString()
        locations = ArrayList()
        // The cast is unchecked, so an element of the wrong type only fails when a caller uses it.
        // readArrayList gives null when writeList was given null.
        locations = `in`.readArrayList(NewLocation::class.java.classLoader) as List<NewLocation>?
        newLocation = `in`.readParcelable(NewLocation::class.java.classLoader)
        cert_comment = `in`.readString()
        estimated_delivery = `in`.readString()
        supplier_comments = `in`.readString()
        supplier_specific_comment = `in`.readString()

        markup_total_sales_price = `in`.readString()
        markup_price_per_carat = `in`.readString()
        jewelry_description = `in`.readString()
        // The outer cast is unchecked. The inner maps are rebuilt by the parcel's generic value
        // reader with the String class loader.
        ownerInfo = `in`.readHashMap(String::class.java.classLoader) as HashMap<String, HashMap<String, String>>?
        center_meas_depth = `in`.readFloat()
        center_meas_length = `in`.readFloat()
        center_meas_width = `in`.readFloat()
        side_stone_type = `in`.readString()
        side_stone_gem_type = `in`.readString()
        side_stone_total_stones = `in`.readString()
        side_stone_size = `in`.readString()
        side_stone_shape = `in`.readString()
        side_stone_color = `in`.readString()
        side_stone_fancy_color_intensity = `in`.readString()
        side_stone_clarity = `in`.readString()
        center_cut = `in`.readString()

        offered_discount_percent = `in`.readString()

        offered_price_per_carat = `in`.readDouble()
        offered_total_sales_price = `in`.readDouble()
        stock_item_request_id = `in`.readInt()

        user_comments = `in`.readString()
        fancy_color_overtone_short = `in`.readString()
        fancy_color_overtone_long = `in`.readString()
        imageList = `in`.readArrayList(ImageUrl::class.java.classLoader) as ArrayList<ImageUrl>?
        has_components = `in`.readByte().toInt() != 0
        mHeartAndArrow = `in`.readString()
        mGroup = `in`.readParcelable(Group::class.java.classLoader)
        mgridViewItemLabel = `in`.readString()
        isCustomizable = `in`.readString()
        displayConfiguration = `in`.readArrayList(ItemDisplayConfiguration::class.java.classLoader) as ArrayList<ItemDisplayConfiguration>?
        media = `in`.readArrayList(AuctionItem.Media::class.java.classLoader) as List<AuctionItem.Media>?
        rapNetPrice = `in`.readDouble()
        growth_type = `in`.readString()
        luster = `in`.readString()
        tinge = `in`.readString()
        indented_natural = `in`.readString()
        inclusion_black = `in`.readString()
        location_of_black = `in`.readString()
        key_to_symbol = `in`.readString()
        eye_clean = `in`.readString()
        table_open = `in`.readString()
        crown_open = `in`.readString()
        girdle_open = `in`.readString()
        pavallion_open = `in`.readString()
        laser_inscription = `in`.readString()
        dor = `in`.readString()
        inclusion_pattern = `in`.readString()
        table_inclusion = `in`.readString()
        internal_graining = `in`.readString()
        surface_graining = `in`.readString()
        intensity_black_code = `in`.readString()
        inclusion_open = `in`.readString()
        inclusion_center = `in`.readString()
        color_inclusion = `in`.readString()
        short_title = `in`.readString()
        investmentType = `in`.readString()
        subTitle = `in`.readString()
        longTitle = `in`.readString()
        // writeMap(null) reads back as null. slugDetailMap keeps the null, and certificationDetails
        // falls back to an empty map.
        slugDetailMap = `in`.readHashMap(String::class.java.classLoader) as HashMap<String, String>?
        chosenSlugDetailMap = `in`.readHashMap(String::class.java.classLoader) as HashMap<String, String>
        chosenValueDetailMap = `in`.readHashMap(String::class.java.classLoader) as HashMap<String, String>
        certification = `in`.readString()
        certificationDetails = (`in`.readHashMap(String::class.java.classLoader) as HashMap<String, String>?) ?: LinkedHashMap()
        measurement = `in`.readString()
        disablePriceNegotiation = `in`.readByte().toInt() != 0
        quality_grade = `in`.readString()
        mItemType = `in`.readString()
        mJewelryType = `in`.readString()
        lab_grown = `in`.readByte().toInt() != 0
        stone_status = `in`.readString()
        mJbtDetail = `in`.readParcelable(JbtDetail::class.java.classLoader)
        mLinkedPair = `in`.readByte().toInt() != 0
        mPairStockNumber = `in`.readString()
        mPair = `in`.readString()
        mPairInfo = `in`.readParcelable(PairInformation.javaClass.classLoader)
        updated_at = `in`.readString()
        last_updated_at = `in`.readString()
        parcel_avg_weight = `in`.readString()
        parcel_stones = `in`.readString()
        gem_type_long = `in`.readString()
        sub_title_description = `in`.readString()
        // Read at the same position where writeToParcel calls writeList(displayConfigurationV2),
        // after sub_title_description.
        displayConfigurationV2 =
            `in`.readArrayList(ItemDisplayConfigurationV2::class.java.classLoader) as ArrayList<ItemDisplayConfigurationV2>?
        customDesignConfiguration = `in`.readByte().toInt() != 0
        engravable = `in`.readByte().toInt() != 0
        additionalAttributes = `in`.readParcelable(AdditionalAttribute::class.java.classLoader)
        cartId = `in`.readLong()
        quantity = `in`.readInt()
        offerSize = `in`.readDouble()
        estimatedTotalPrice = `in`.readDouble()
        diamondCategory = `in`.readString()
        hidePricePerCarat = `in`.readByte().toInt() != 0
        hideTotalSalesPrice = `in`.readByte().toInt() != 0
        tier = `in`.readString()
        tier_long = `in`.readString()
    }

    /**
     * Shallow copy. Primitives and string references are assigned one by one. Lists, maps and
     * nested objects (locations, ownerInfo, imageList, media, slugDetailMap, the chosen maps,
     * certificationDetails, mGroup, mPairInfo, additionalAttributes) are the same objects as in
     * the source, so changing them through either item affects both. Some fields are not carried
     * over and stay at their defaults: isMatch, is_active_color, mJbtDetail, selectedVariantId,
     * primaryId and selectedItemVariant.
     */
    constructor(item: Item) {
        id = item.id
        vendor_id = item.vendor_id
        shape = item.shape
        size = item.size
        color = item.color
        fancy_color_dominant_color = if (item.fancy_color_dominant_color == null) null else item.fancy_color_dominant_color
        fancy_color_secondary_color = item.fancy_color_secondary_color
        fancy_color_overtone = item.fancy_color_overtone
        fancy_color_intensity = item.fancy_color_intensity
        clarity = item.clarity
        cut = item.cut
        symmetry = item.symmetry
        polish = item.polish
        depth_percent = item.depth_percent
        table_percent = item.table_percent
        meas_length = item.meas_length
        meas_width = item.meas_width
        meas_depth = item.meas_depth
        girdle_min = item.girdle_min
        girdle_max = item.girdle_max
        girdle_condition = item.girdle_condition
        crown_height = item.crown_height
        crown_angle = item.crown_angle
        pavilion_depth = item.pavilion_depth
        pavilion_angle = item.pavilion_angle
        culet_size = item.culet_size
        culet_condition = item.culet_condition
        fluor_color = item.fluor_color
        fluor_intensity = item.fluor_intensity
        lab = item.lab
        total_sales_price = item.total_sales_price
        currency_code = item.currency_code
        currency_symbol = item.currency_symbol
        total_sales_price_in_currency = item.total_sales_price_in_currency
        cert_num = item.cert_num
        stock_num = item.stock_num
        has_sarineloupe = item.has_sarineloupe
        is_mounted = item.is_mounted
        on_hand = item.on_hand
        available = item.available
        is_favorite = item.is_favorite
        image_url = item.image_url
        cert_url = item.cert_url
        video_url = item.video_url
        vendor_name = item.vendor_name
        vendor_phone = item.vendor_phone
        vendor_mobile_phone = item.vendor_mobile_phone
        vendor_email = item.vendor_email
        gemprint_url_retrieved = item.gemprint_url_retrieved
        city = item.city
        state = item.state
        country = item.country
        locations = item.locations
        discount_percent = item.discount_percent
        video_support = item.video_support
        bgm = item.bgm
        contact_person = item.contact_person
        price_per_carat = item.price_per_carat
        meas_ratio = item.meas_ratio
        treatment = item.treatment
        treatment_notes = item.treatment_notes
        comments = item.comments
        item_comment = item.item_comment
        cert_comment = item.cert_comment
        estimated_delivery = item.estimated_delivery
        supplier_comments = item.supplier_comments
        supplier_specific_comment = item.supplier_specific_comment
        vendor_street_address = item.vendor_street_address
        vendor_city = item.vendor_city
        vendor_state = item.vendor_state
        vendor_zip_code = item.vendor_zip_code
        vendor_country = item.vendor_country
        vendor_accepts_memo = item.vendor_accepts_memo
        shape_long = item.shape_long
        shape_short = item.shape_short
        clarity_long = item.clarity_long
        clarity_short = item.clarity_short
        cut_long = item.cut_long
        cut_short = item.cut_short
        polish_long = item.polish_long
        polish_short = item.polish_short
        symmetry_long = item.symmetry_long
        symmetry_short = item.symmetry_short
        fancy_color_long = item.fancy_color_long
        fancy_color_short = item.fancy_color_short
        fancy_color_intensity_long = item.fancy_color_intensity_long
        fancy_color_intensity_short = item.fancy_color_intensity_short
        fluorescence_intensity_long = item.fluorescence_intensity_long
        fluorescence_intensity_short = item.fluorescence_intensity_short
        lab_long = item.lab_long
        lab_short = item.lab_short
        whitelisted_video = item.whitelisted_video
        image_thumb_url = item.image_thumb_url
        gem_type = item.gem_type
        gem_type_short = item.gem_type_short
        gem_type_long = item.gem_type_long
        color_short = item.color_short
        total_price = item.total_price
        base_price = item.base_price
        is_fancy = item.is_fancy
        country_of_origin = item.country_of_origin
        title = item.title
        jewelry_style = item.jewelry_style
        total_stones = item.total_stones
        metals = item.metals
        brand = item.brand
        mount = item.mount
        meas = item.meas
        center_type = item.center_type
        center_gem_type = item.center_gem_type
        center_shape = item.center_shape
        center_size = item.center_size
        center_color = item.center_color
        center_fancy_color_intensity = item.center_fancy_color_intensity
        center_clarity = item.center_clarity
        center_meas_depth = item.center_meas_depth
        center_meas_length = item.center_meas_length
        center_meas_width = item.center_meas_width
        center_treatment = item.center_treatment
        center_lab = item.center_lab
        center_cert_num = item.center_cert_num
        side_stone_type = item.side_stone_type
        side_stone_gem_type = item.side_stone_gem_type
        side_stone_total_stones = item.side_stone_total_stones
        side_stone_size = item.side_stone_size
        side_stone_shape = item.side_stone_shape
        side_stone_color = item.side_stone_color
        side_stone_fancy_color_intensity = item.side_stone_fancy_color_intensity
        side_stone_clarity = item.side_stone_clarity
        center_fancy_color_dominant_color = item.center_fancy_color_dominant_color
        center_treatement = item.center_treatement
        center_meas = item.center_meas
        center_cut = item.center_cut
        infocard = item.infocard
        this.depth_percent_from = item.depth_percent_from
        this.depth_percent_to = item.depth_percent_to
        this.table_percent_from = item.table_percent_from
        this.table_percent_to = item.table_percent_to
        this.shapes = item.shapes
        this.color_from = item.color_from
        this.color_to = item.color_to
        this.fancy_colors = item.fancy_colors
        this.fancy_color_intensity_from = item.fancy_color_intensity_from
        this.fancy_color_intensity_to = item.fancy_color_intensity_to
        this.clarity_from = item.clarity_from
        this.clarity_to = item.clarity_to
        this.three_x = item.three_x
        newLocation = item.newLocation
        markup_total_sales_price = item.markup_total_sales_price
        markup_price_per_carat = item.markup_price_per_carat
        jewelry_description = item.jewelry_description
        ownerInfo = item.ownerInfo
        offered_price_per_carat = item.offered_price_per_carat
        offered_discount_percent = item.offered_discount_percent
        offered_total_sales_price = item.offered_total_sales_price
        stock_item_request_id = item.stock_item_request_id
        in_cart = item.in_cart
        fancy_color_overtone_short = item.fancy_color_overtone_short
        fancy_color_overtone_long = item.fancy_color_overtone_long
        user_comments = item.user_comments
        imageList = item.imageList
        has_components = item.has_components

        mHeartAndArrow = item.mHeartAndArrow
        mGroup = item.mGroup
        mgridViewItemLabel = item.mgridViewItemLabel
        isCustomizable = item.isCustomizable
        displayConfiguration = item.displayConfiguration
        displayConfigurationV2 = item.displayConfigurationV2
        media = item.media
        rapNetPrice = item.rapNetPrice
        isSelected = item.isSelected
        growth_type = item.growth_type
        luster = item.luster
        tinge = item.tinge
        indented_natural = item.indented_natural
        inclusion_black = item.inclusion_black
        location_of_black = item.location_of_black
        key_to_symbol = item.key_to_symbol
        eye_clean = item.eye_clean
        table_open = item.table_open
        crown_open = item.crown_open
        girdle_open = item.girdle_open
        pavallion_open = item.pavallion_open
        laser_inscription = item.laser_inscription
        dor = item.dor
        inclusion_pattern = item.inclusion_pattern
        table_inclusion = item.table_inclusion
        internal_graining = item.internal_graining
        surface_graining = item.surface_graining
        intensity_black_code = item.intensity_black_code
        inclusion_open = item.inclusion_open
        inclusion_center = item.inclusion_center
        color_inclusion = item.color_inclusion
        short_title = item.short_title
        investmentType = item.investmentType
        subTitle = item.subTitle
        longTitle = item.longTitle
        slugDetailMap = item.slugDetailMap
        chosenSlugDetailMap = item.chosenSlugDetailMap
        chosenValueDetailMap = item.chosenValueDetailMap
        certification = item.certification
        certificationDetails = item.certificationDetails
        measurement = item.measurement
        disablePriceNegotiation = item.disablePriceNegotiation
        quality_grade = item.quality_grade
        mItemType = item.mItemType
        mJewelryType = item.mJewelryType
        lab_grown = item.lab_grown
        stone_status = item.stone_status
        mLinkedPair = item.mLinkedPair
        mPairStockNumber = item.mPairStockNumber
        mPair = item.mPair
        mPairInfo = item.mPairInfo
        updated_at = item.updated_at
        last_updated_at = item.last_updated_at
        parcel_avg_weight = item.parcel_avg_weight
        parcel_stones = item.parcel_stones
        sub_title_description = item.sub_title_description
        customDesignConfiguration = item.customDesignConfiguration
        engravable = item.engravable
        additionalAttributes = item.additionalAttributes
        cartId = item.cartId
        quantity = item.quantity
        offerSize = item.offerSize
        estimatedTotalPrice = item.estimatedTotalPrice
        diamondCategory = item.diamondCategory
        hidePricePerCarat = item.hidePricePerCarat
        hideTotalSalesPrice = item.hideTotalSalesPrice
        tier = item.tier
        tier_long = item.tier_long
    }

    /**
     * Returns 0 because the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order that the private Parcel constructor mirrors read for read.
     * Any field added here needs a read at the same position there. Booleans go out as one byte, 1
     * or 0. Nested Parcelables receive the same flags. Lists and maps go through writeList and
     * writeMap, which also accept null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vendor_id)
        dest.writeString(shape)
        dest.writeFloat(size)
        dest.writeString(color)
        dest.writeString(fancy_color_dominant_color)
        dest.writeString(fancy_color_secondary_color)
        dest.writeString(fancy_color_overtone)
        dest.writeString(fancy_color_intensity)
        dest.writeString(clarity)
        dest.writeString(cut)
        dest.writeString(symmetry)
        dest.writeString(polish)
        dest.writeFloat(depth_percent)
        dest.writeFloat(table_percent)
        dest.writeFloat(meas_length)
        dest.writeFloat(meas_width)
        dest.writeFloat(meas_depth)
        dest.writeString(girdle_min)
        dest.writeString(girdle_max)
        dest.writeString(girdle_condition)
        dest.writeString(crown_height)
        dest.writeString(crown_angle)
        dest.writeString(pavilion_depth)
        dest.writeString(pavilion_angle)
        dest.writeString(culet_size)
        dest.writeString(culet_condition)
        dest.writeString(fluor_color)
        dest.writeString(fluor_intensity)
        dest.writeString(lab)
        dest.writeDouble(total_sales_price)
        dest.writeString(currency_code)
        dest.writeString(currency_symbol)
        dest.writeFloat(total_sales_price_in_currency)
        dest.writeString(cert_num)
        dest.writeString(stock_num)
        dest.writeByte((if (has_sarineloupe) 1 else 0).toByte())
        dest.writeByte((if (is_mounted) 1 else 0).toByte())
        dest.writeInt(on_hand)
        dest.writeInt(available)
        dest.writeByte((if (is_favorite) 1 else 0).toByte())
        dest.writeByte((if (in_cart) 1 else 0).toByte())
        dest.writeString(image_url)
        dest.writeString(cert_url)
        dest.writeString(video_url)
        dest.writeString(vendor_name)
        dest.writeString(vendor_phone)
        dest.writeString(vendor_mobile_phone)
        dest.writeString(vendor_email)
        dest.writeString(gemprint_url_retrieved)
        dest.writeString(title)
        dest.writeString(treatment)
        dest.writeString(treatment_notes)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeString(video_support)
        dest.writeInt(id)
        dest.writeString(discount_percent)
        dest.writeDouble(price_per_carat)
        dest.writeString(meas_ratio)
        dest.writeString(comments)
        dest.writeString(item_comment)
        dest.writeString(bgm)
        dest.writeString(contact_person)
        dest.writeString(vendor_street_address)
        dest.writeString(vendor_city)
        dest.writeString(vendor_state)
        dest.writeString(vendor_zip_code)
        dest.writeString(vendor_country)
        dest.writeByte((if (vendor_accepts_memo) 1 else 0).toByte())
        dest.writeString(gem_type)
        dest.writeDouble(total_price)
        dest.writeString(shape_long)
        dest.writeString(shape_short)
        dest.writeString(clarity_long)
        dest.writeString(clarity_short)
        dest.writeString(cut_long)
        dest.writeString(cut_short)
        dest.writeString(polish_long)
        dest.writeString(polish_short)
        dest.writeString(symmetry_long)
        dest.writeString(symmetry_short)
        dest.writeString(fancy_color_long)
        dest.writeString(fancy_color_short)
        dest.writeString(fancy_color_intensity_long)
        dest.writeString(fancy_color_intensity_short)
        dest.writeString(fluorescence_intensity_long)
        dest.writeString(fluorescence_intensity_short)
        dest.writeString(lab_long)
        dest.writeString(lab_short)
        dest.writeByte((if (whitelisted_video) 1 else 0).toByte())
        dest.writeString(color_short)
        dest.writeByte((if (is_fancy) 1 else 0).toByte())
        dest.writeFloat(base_price)
        dest.writeString(country_of_origin)
        dest.writeString(metals)
        dest.writeString(total_stones)
        dest.writeString(mount)
        dest.writeString(brand)
        dest.writeString(meas)
        dest.writeString(center_gem_type)
        dest.writeString(center_size)
        dest.writeString(center_type)
        dest.writeString(center_cert_num)
        dest.writeString(center_lab)
        dest.writeString(center_shape)
        dest.writeString(center_color)
        dest.writeString(center_clarity)
        dest.writeString(center_fancy_color_dominant_color)
        dest.writeString(center_fancy_color_intensity)
        dest.writeString(center_treatment)
        dest.writeString(center_treatement)
        dest.writeString(center_meas)
        dest.writeString(infocard)
        dest.writeString(jewelry_style)
        dest.writeList(locations)
        dest.writeParcelable(newLocation, flags)
        dest.writeString(cert_comment)
        dest.writeString(estimated_delivery)
        dest.writeString(supplier_comments)
        dest.writeString(supplier_specific_comment)

        dest.writeString(markup_total_sales_price)
        dest.writeString(markup_price_per_carat)
        dest.writeString(jewelry_description)
        dest.writeMap(ownerInfo)
        dest.writeFloat(center_meas_depth)
        dest.writeFloat(center_meas_length)
        dest.writeFloat(center_meas_width)
        dest.writeString(side_stone_type)
        dest.writeString(side_stone_gem_type)
        dest.writeString(side_stone_total_stones)
        dest.writeString(side_stone_size)
        dest.writeString(side_stone_shape)
        dest.writeString(side_stone_color)
        dest.writeString(side_stone_fancy_color_intensity)
        dest.writeString(side_stone_clarity)
        dest.writeString(center_cut)
        dest.writeString(offered_discount_percent)
        dest.writeDouble(offered_price_per_carat)
        dest.writeDouble(offered_total_sales_price)
        dest.writeInt(stock_item_request_id)
        dest.writeString(user_comments)
        dest.writeString(fancy_color_overtone_short)
        dest.writeString(fancy_color_overtone_long)
        dest.writeList(imageList)
        dest.writeByte((if (has_components) 1 else 0).toByte())
        dest.writeString(mHeartAndArrow)
        dest.writeParcelable(mGroup, flags)
        dest.writeString(mgridViewItemLabel)
        dest.writeString(isCustomizable)
        dest.writeList(displayConfiguration)
        dest.writeList(media)
        dest.writeDouble(rapNetPrice)
        dest.writeString(growth_type)
        dest.writeString(luster)
        dest.writeString(tinge)
        dest.writeString(indented_natural)
        dest.writeString(inclusion_black)
        dest.writeString(location_of_black)
        dest.writeString(key_to_symbol)
        dest.writeString(eye_clean)
        dest.writeString(table_open)
        dest.writeString(crown_open)
        dest.writeString(girdle_open)
        dest.writeString(pavallion_open)
        dest.writeString(laser_inscription)
        dest.writeString(dor)
        dest.writeString(inclusion_pattern)
        dest.writeString(table_inclusion)
        dest.writeString(internal_graining)
        dest.writeString(surface_graining)
        dest.writeString(intensity_black_code)
        dest.writeString(inclusion_open)
        dest.writeString(inclusion_center)
        dest.writeString(color_inclusion)
        dest.writeString(short_title)
        dest.writeString(investmentType)
        dest.writeString(subTitle)
        dest.writeString(longTitle)
        dest.writeMap(slugDetailMap)
        dest.writeMap(chosenSlugDetailMap)
        dest.writeMap(chosenValueDetailMap)
        dest.writeString(certification)
        dest.writeMap(certificationDetails)
        dest.writeString(measurement)
        dest.writeByte((if (disablePriceNegotiation) 1 else 0).toByte())
        dest.writeString(quality_grade)
        dest.writeString(mItemType)
        dest.writeString(mJewelryType)
        dest.writeByte((if (lab_grown) 1 else 0).toByte())
        dest.writeString(stone_status)
        dest.writeParcelable(mJbtDetail, flags)
        dest.writeByte((if (mLinkedPair) 1 else 0).toByte())
        dest.writeString(mPairStockNumber)
        dest.writeString(mPair)
        dest.writeParcelable(mPairInfo, flags)
        dest.writeString(updated_at)
        dest.writeString(last_updated_at)
        dest.writeString(parcel_avg_weight)
        dest.writeString(parcel_stones)
        dest.writeString(gem_type_long)
        dest.writeString(sub_title_description)
        dest.writeList(displayConfigurationV2)
        dest.writeByte((if (customDesignConfiguration) 1 else 0).toByte())
        dest.writeByte((if (engravable) 1 else 0).toByte())
        dest.writeParcelable(additionalAttributes, flags)
        dest.writeLong(cartId)
        dest.writeInt(quantity)
        dest.writeDouble(offerSize)
        dest.writeDouble(estimatedTotalPrice)
        dest.writeString(diamondCategory)
        dest.writeByte((if (hidePricePerCarat) 1 else 0).toByte())
        dest.writeByte((if (hideTotalSalesPrice) 1 else 0).toByte())
        dest.writeString(tier)
        dest.writeString(tier_long)
    }

    /**
     * These plain accessors reach the same backing fields as the public properties, so a write
     * through either path is seen by both.
     */
    fun isFavorite(): Boolean {
        return is_favorite
    }

    fun setFavorite(is_favorite: Boolean) {
        this.is_favorite = is_favorite
    }

    fun isInCart(): Boolean {
        return in_cart
    }

    fun setInCart(in_cart: Boolean) {
        this.in_cart = in_cart
    }

    fun getTotalSalesPrice(): Double {
        return total_sales_price
    }

    fun getTotalPrice(): Double {
        return total_price
    }

    fun getRapnetPrice(): Double {
        return rapNetPrice
    }

    fun getGemType(): String? {
        return gem_type
    }

    fun getPricePerCarat(): Double {
        return price_per_carat
    }

    fun getOfferedPricePerCarat(): Double {
        return offered_price_per_carat
    }

    fun getOfferedTotalSalesPrice(): Double {
        return offered_total_sales_price
    }

    fun getGirdleMin(): String? {
        return girdle_min
    }

    fun getGirdleMax(): String? {
        return girdle_max
    }

    fun getFluorColor(): String? {
        return fluor_color
    }

    fun getCuletCondition(): String? {
        return culet_condition
    }

    fun getCuletSize(): String? {
        return culet_size
    }

    fun getFluorIntensity(): String? {
        return fluor_intensity
    }

    fun getLabLong(): String? {
        return lab_long
    }

    fun getCutLong(): String? {
        return cut_long
    }

    fun getPolishLong(): String? {
        return polish_long
    }

    fun getSymmetryLong(): String? {
        return symmetry_long
    }

    fun getCutShort(): String? {
        return cut_short
    }

    fun getPolishShort(): String? {
        return polish_short
    }

    fun getSymmetryShort(): String? {
        return symmetry_short
    }

    fun getFluorescenceIntensityLong(): String? {
        return fluorescence_intensity_long
    }

    /**
     * Raw stock number, unlike getFullStockNumber: no prefix, no "-" for empty, and no Context
     * needed.
     */
    val onlyStockNumber: String?
        get() = stock_num

    /**
     * A null context always gives "". A build that is not a custom application prefixes the stock
     * number, so "12345" becomes "VDB-12345". A custom application shows the bare number. An
     * empty stock number shows as "-" in every build.
     */
    fun getFullStockNumber(context: Context?): String? {
        if (context != null) {
            return if (TextUtils.isEmpty(stock_num)) {
                "-"
            } else if (!CustomSettings.isCustomApplication(context)) {
                "VDB-$stock_num"
            } else {
                stock_num
            }
        }
        return ""
    }

    fun getStockNum(): String? {
        return stock_num
    }

    fun getImageUrl(): String? {
        return image_url
    }

    fun setCertUrl(cert_url: String?) {
        this.cert_url = cert_url
    }

    fun getVendorName(): String? {
        return vendor_name
    }

    fun getImageThumbUrl(): String? {
        return image_thumb_url
    }

    fun getHeartAndArrow(): String? {
        return mHeartAndArrow
    }

    fun getGroup(): Group? {
        return mGroup
    }

    fun getJewelryType(): String? {
        return mJewelryType
    }

    fun getDisplayConfigurations(): List<ItemDisplayConfiguration>? {
        return displayConfiguration
    }

    fun getDisplayConfigurationsV2(): List<ItemDisplayConfigurationV2>? {
        return displayConfigurationV2
    }

    fun getGridViewLabelForJewelry(): String? {
        return mgridViewItemLabel
    }

    fun getInvestmentType(): String? {
        return investmentType
    }

    /**
     * Null, empty and "none" in any letter case give "-", so "NONE" and "None" both show as "-".
     * Any other text is returned unchanged.
     */
    fun getCertification(): String {
        return if (TextUtils.isEmpty(certification) || certification!!.equals("none", ignoreCase = true)) {
            "-"
        } else {
            certification!!
        }
    }

    /**
     * Shows "-" for a null or empty status. Otherwise returns the stored text as is.
     */
    fun getAccessStoneStatus(): String? {
        return if (TextUtils.isEmpty(stone_status)) "-" else stone_status
    }

    /**
     * parcel_avg_weight and parcel_stones below both give "-" when null or empty, so the !! after
     * the check cannot fail.
     */
    fun getParcelAvgWeight(): String {
        return if (TextUtils.isEmpty(parcel_avg_weight)) {
            "-"
        } else {
            parcel_avg_weight!!
        }
    }

    fun getParcelStones(): String {
        return if (TextUtils.isEmpty(parcel_stones)) {
            "-"
        } else {
            parcel_stones!!
        }
    }

    /**
     * Returns the live map, not a copy, so a caller's changes stay on this item and, after a
     * copy-constructor copy, on the source item too.
     */
    fun getCertificationDetails(): HashMap<String, String> {
        return certificationDetails
    }

    /**
     * Builds the general display title. The branches are checked in order, so isGemstone wins when
     * both flags are true. Jewelry ignores useLongForm. The result usually ends with a space,
     * because buildString adds one after each non-empty part.
     */
    fun getTitle(
        isGemstone: Boolean,
        isJewelry: Boolean,
        useLongForm: Boolean,
        showPriceValue: Boolean,
        priceSelection: Int
    ): String {
        val itemDescriptionBuilder = StringBuilder()
        if (isGemstone) {
            itemDescriptionBuilder.append(if (useLongForm) longGemTitleWithNoPrice else gemTitleWithNoPrice)
        } else if (isJewelry) {
            itemDescriptionBuilder.setLength(0)
            // The jewelry base is jewelry_style followed by a space, title-cased. "DIAMOND tennis
            // BRACELET " becomes "Diamond Tennis Bracelet ", and a null style gives an empty base.
            itemDescriptionBuilder.append(toTitleCase(jewTitleWithNoPrice))
        } else {
            itemDescriptionBuilder.append(if (useLongForm) longShapeShortColorTitleWithNoPrice else titleWithNoPrice)
        }
        // getItemDescription runs again here. A non-empty server long or short title replaces
        // everything built above, so those titles win over every branch. For gemstones only
        // short_title counts.
        getItemDescription(itemDescriptionBuilder, isGemstone)
        // The check uses the rounded value from getRoundSalesPrice, while the printed text comes
        // from getDiamondTotalPrice. Both fall back to total_price when total_sales_price is 0.0.
        if (showPriceValue && DataUtils.validateItemPrice(getRoundSalesPrice(), isJewelry)) {
            itemDescriptionBuilder.append(buildString("%1\$s", getDiamondTotalPrice(isJewelry, priceSelection)))
        }
        return itemDescriptionBuilder.toString()
    }

    /**
     * Title for the native share sheet. Gemstones start from the long gem title, and everything
     * else starts from the long-shape, long-color title.
     */
    fun getFallbackShareTitleForNativeShare(
        isGemstone: Boolean, isJewelry: Boolean,
        isGreenMode: Boolean,
        priceSelection: Int
    ): String {
        // Read once, before any builder work. It feeds only the price check below; the printed
        // price is formatted again by getDiamondTotalPrice.
        val price = getRoundSalesPrice()
        val itemDescriptionBuilder = StringBuilder()

        if (isGemstone) {
            itemDescriptionBuilder.append(longGemTitleWithNoPrice)
        } else {
            itemDescriptionBuilder.append(longShapeLongColorTitleWithNoPrice)
        }
        // Jewelry overrides both branches above, even when isGemstone is also true. The builder is
        // reset to jewelry_style plus a space, or left empty when there is no style.
        if(isJewelry) {
            itemDescriptionBuilder.setLength(0)
            itemDescriptionBuilder.append(buildString("%1\$s", jewelry_style))

        }
        getItemDescription(itemDescriptionBuilder, isGemstone)
        // Green mode hides the price. Otherwise the same check and text as in getTitle apply, with
        // a trailing space after the price.
        if (!isGreenMode && DataUtils.validateItemPrice(price, isJewelry)) {
            itemDescriptionBuilder.append(buildString("%1\$s", getDiamondTotalPrice(isJewelry, priceSelection)))
        }
        return itemDescriptionBuilder.toString()
    }

    /**
     * Email body line that starts with the "Details: " label, followed by the title picked by the
     * same flags as getItemDescriptionForContactEmailSubject.
     */
    fun getCustomTitleForEmailBody(
        isGemstone: Boolean,
        isJewelry: Boolean,
        useLongForm: Boolean
    ): String {

        val itemDescriptionBuilder = StringBuilder()
        val s = SpannableString("Details: ")
        s.setSpan(StyleSpan(Typeface.BOLD), 0, 9, 0)
        itemDescriptionBuilder.append(s)
        if (isGemstone) {
            itemDescriptionBuilder.append(if (useLongForm) longGemTitleWithNoPrice else gemTitleWithNoPrice)
        } else if (isJewelry) {
            itemDescriptionBuilder.append(if (useLongForm) customLongJewTitleWithNoPrice else customJewTitleWithNoPrice)
        } else {
            itemDescriptionBuilder.append(if (useLongForm) customLongTitleWithNoPrice else customTitleWithNoPrice)
        }

        // When a server long or short title exists, getItemDescription clears the builder. The
        // result is then that title alone, without the label.
        getItemDescription(itemDescriptionBuilder, isGemstone)
        return itemDescriptionBuilder.toString()
    }

    /**
     * Same title choice as the email body, without the label. The result is trimmed of leading and
     * trailing characters up to and including the space character, which removes the trailing
     * space added by buildString.
     */
    fun getItemDescriptionForContactEmailSubject(
        isGemstone: Boolean,
        isJewelry: Boolean,
        useLongForm: Boolean
    ): String {

        val itemDescriptionBuilder = StringBuilder()
        if (isGemstone) {
            itemDescriptionBuilder.append(if (useLongForm) longGemTitleWithNoPrice else gemTitleWithNoPrice)
        } else if (isJewelry) {
            itemDescriptionBuilder.append(if (useLongForm) customLongJewTitleWithNoPrice else customJewTitleWithNoPrice)
        } else {
            itemDescriptionBuilder.append(if (useLongForm) customLongTitleWithNoPrice else customTitleWithNoPrice)
        }
        getItemDescription(itemDescriptionBuilder, isGemstone)
        return itemDescriptionBuilder.toString().trim { it <= ' ' }
    }


    /**
     * Returns an empty string when DataUtils.validateItemPrice rejects the rounded price.
     * Otherwise returns the "Total Price: " label, then the getSalesPrice text and a trailing
     * space.
     */
    fun getCustomPriceForEmail(isJewelry: Boolean, priceSelection: Int): String {

        val totalPriceBuilder = StringBuilder()
        val s = SpannableString("Total Price: ")
        s.setSpan(StyleSpan(Typeface.BOLD), 0, 12, 0)
        if (DataUtils.validateItemPrice(getRoundSalesPrice(), isJewelry)) {
            totalPriceBuilder.append(s)
            totalPriceBuilder.append(buildString("%1\$s", getSalesPrice(priceSelection, isJewelry)))
        }

        return totalPriceBuilder.toString()
    }

    /**
     * Price used by validity checks: total_sales_price, or total_price when the first is exactly
     * 0.0 and the second is not.
     */
    private fun getRoundSalesPrice(): Double {
        var price = total_sales_price
        if (price == 0.0 && total_price != 0.0) {
            price = total_price
        }

        // Math.round is applied only below 1. 0.4 becomes 0.0 and 0.6 becomes 1.0, so a fraction
        // of a unit can turn into a zero price. 1234.56 passes through unchanged. Negative values
        // are also rounded, so -2.7 becomes -3.0.
        return if (price < 1) {
            Math.round(price).toDouble()
        } else price
    }

    /**
     * Looks only at total_sales_price. When it is exactly 0.0 the result is "-" and the currency
     * symbol is left out.
     */
    fun getSalesPrice(priceSelection: Int, isJewelry: Boolean): String {
        var returnPrice = "-"
        if (total_sales_price != 0.0) {
            // Two decimals only when round-off display is off and the item is not jewelry. Jewelry
            // always gets the whole-number formatter.
            val price: String = if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
                Utils.doubleDecimalFormatter().format(total_sales_price)
            } else {
                Utils.noDecimalFormatter().format(total_sales_price)
            }
            // "%s%s" joins the symbol and the number with no space between them. A symbol "$" and
            // a formatted number "1,250" give "$1,250".
            returnPrice = String.format(
                getLocaleValue(),
                "%s%s",
                SignedUser.getCurrencySymbol(priceSelection),
                price
            )
        }
        return returnPrice
    }

    /**
     * Formats the pair's total price from mPairInfo. There is no zero check, and this format call
     * takes no locale argument, unlike the other price getters.
     */
    fun getPairItemPrice(priceSelection: Int, isJewelry: Boolean): String {
        val price: String = if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
            Utils.doubleDecimalFormatter().format(mPairInfo?.pair_total_sales_price)
        } else {
            Utils.noDecimalFormatter().format(mPairInfo?.pair_total_sales_price)
        }
        return String.format(
            "%s%s",
            SignedUser.getCurrencySymbol(priceSelection),
            price
        )
    }

    /**
     * The currency_symbol parameter hides the field of the same name. A null or empty argument
     * falls back to the two-argument overload, with its zero check and the symbol for
     * priceSelection. A non-empty argument formats total_sales_price even when it is zero.
     */
    fun getSalesPrice(priceSelection: Int, isJewelry: Boolean, currency_symbol: String?): String {

        if (TextUtils.isEmpty(currency_symbol)) {
            return getSalesPrice(priceSelection, isJewelry)
        } else {
            val price: String = if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
                Utils.doubleDecimalFormatter().format(total_sales_price)
            } else {
                Utils.noDecimalFormatter().format(total_sales_price)
            }
            return String.format("%s%s", currency_symbol, price)
        }
    }


    /**
     * Order: short shape, carat, color, clarity, each followed by a space, with null parts
     * dropped. Fancy items use fancyColorShortValue in place of color. shape_short "RD", size
     * 1.0f, color "G" and clarity "VS1" give "RD 1.00ct G VS1 ". getItemDescription can then
     * replace it all with a server title.
     */
    val titleWithNoPrice: String
        get() {
            val itemDescriptionBuilder = StringBuilder()

            if (is_fancy) {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_short))
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", fancyColorShortValue))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            } else {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_short))
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", color))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            }
            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }


    /**
     * Long-shape, long-color title plus a price. Green mode hides the price. The price comes from
     * getSalesPrice with isJewelry false, so it shows "-" when only total_price is set and the
     * rounded check passes.
     */
    fun getLongShapeTitle(priceSelection: Int): String {

        val price = getRoundSalesPrice()
        val itemDescriptionBuilder = StringBuilder()
        itemDescriptionBuilder.append(longShapeLongColorTitleWithNoPrice)
        getItemDescription(itemDescriptionBuilder)
        if (priceSelection != PriceMode.GREEN && DataUtils.validateItemPrice(price, false)) {
            itemDescriptionBuilder.append(buildString("%1\$s", getSalesPrice(priceSelection, false)))
        }
        return itemDescriptionBuilder.toString()
    }

    /**
     * Same words as titleWithNoPrice, except that the fancy branch leaves out clarity.
     */
    val customTitleWithNoPrice: String
        get() {
            val itemDescriptionBuilder = StringBuilder()
            if (is_fancy) {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_short))
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", fancyColorShortValue))
            } else {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_short))
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", color))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            }
            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Long shape, carat, color and clarity. Fancy items use getFancyColorLongValue, which spells
     * out intensity, overtone and color.
     */
    val longShapeLongColorTitleWithNoPrice: String
        get() {
            val itemDescriptionBuilder = StringBuilder()
            if (is_fancy) {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_long))
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", getFancyColorLongValue()))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            } else {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_long))
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", color))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            }
            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Cart title. A non-empty shape_long is title-cased, so "ROUND" shows as "Round". A null or
     * empty one adds nothing. The fancy branch uses the long fancy color and leaves out clarity.
     */
    val shoppingCartTitle: String
        get() {
            val itemDescriptionBuilder = StringBuilder()
            if (is_fancy) {
                itemDescriptionBuilder.append(
                    buildString(
                        "%1\$s",
                        if (!TextUtils.isEmpty(shape_long)) toTitleCase(shape_long) else shape_long
                    )
                )
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", getFancyColorLongValue()))
            } else {
                itemDescriptionBuilder.append(
                    buildString(
                        "%1\$s",
                        if (!TextUtils.isEmpty(shape_long)) toTitleCase(shape_long) else shape_long
                    )
                )
                itemDescriptionBuilder.append(buildString(if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct", size))
                itemDescriptionBuilder.append(buildString("%1\$s", color))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            }
            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Nulls become "" first, so buildString's empty-string path adds neither text nor space for
     * them. center_color "Yellow", center_gem_type "Diamond", size 1.25f, metals "Platinum" and
     * style "Ring" give "Yellow Diamond 1.25ctw Platinum Ring ".
     */
    val customJewTitleWithNoPrice: String
        get() {
            val centre_color = if (center_color == null) "" else center_color
            val centre_gem_type = if (center_gem_type == null) "" else center_gem_type
            val metals_name = if (metals == null) "" else metals
            val jwelry_style = if (jewelry_style == null) "" else jewelry_style


            val itemDescriptionBuilder = StringBuilder()
            //show the color name if available
            itemDescriptionBuilder.append(buildString("%1\$s", centre_color))
            itemDescriptionBuilder.append(buildString("%1\$s", centre_gem_type))
            itemDescriptionBuilder.append(
                buildString(
                    if (CustomSettings.isVDBExpoApplication) "%sctw" else "%.2fctw",
                    size
                )
            )
            itemDescriptionBuilder.append(buildString("%1\$s", metals_name))
            itemDescriptionBuilder.append(buildString("%1\$s", jwelry_style))

            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Builds exactly the same text as customJewTitleWithNoPrice: center color, center gem type,
     * total weight with "ctw", metals and style, then possibly a server title.
     */
    val customLongJewTitleWithNoPrice: String
        get() {
            val centre_color = if (center_color == null) "" else center_color
            val centre_gem_type = if (center_gem_type == null) "" else center_gem_type
            val metals_name = if (metals == null) "" else metals
            val jwelry_style = if (jewelry_style == null) "" else jewelry_style


            val itemDescriptionBuilder = StringBuilder()
            itemDescriptionBuilder.append(buildString("%1\$s", centre_color))
            itemDescriptionBuilder.append(buildString("%1\$s", centre_gem_type))
            itemDescriptionBuilder.append(
                buildString(
                    if (CustomSettings.isVDBExpoApplication) "%sctw" else "%.2fctw",
                    size
                )
            )
            itemDescriptionBuilder.append(buildString("%1\$s", metals_name))
            itemDescriptionBuilder.append(buildString("%1\$s", jwelry_style))

            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Long shape with the short color form. Fancy items use fancyColorShortValue, and both
     * branches keep clarity.
     */
    val longShapeShortColorTitleWithNoPrice: String
        get() {
            val itemDescriptionBuilder = StringBuilder()
            if (is_fancy) {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_long))
                itemDescriptionBuilder.append(
                    buildString(
                        if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct",
                        size
                    )
                )
                itemDescriptionBuilder.append(buildString("%1\$s", fancyColorShortValue))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            } else {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_long))
                itemDescriptionBuilder.append(
                    buildString(
                        if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct",
                        size
                    )
                )
                itemDescriptionBuilder.append(buildString("%1\$s", color))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            }
            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Long shape with the short color form. As in customTitleWithNoPrice, the fancy branch leaves
     * out clarity.
     */
    val customLongTitleWithNoPrice: String
        get() {
            val itemDescriptionBuilder = StringBuilder()
            if (is_fancy) {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_long))
                itemDescriptionBuilder.append(
                    buildString(
                        if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct",
                        size
                    )
                )
                itemDescriptionBuilder.append(buildString("%1\$s", fancyColorShortValue))
            } else {
                itemDescriptionBuilder.append(buildString("%1\$s", shape_long))
                itemDescriptionBuilder.append(
                    buildString(
                        if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct",
                        size
                    )
                )
                itemDescriptionBuilder.append(buildString("%1\$s", color))
                itemDescriptionBuilder.append(buildString("%1\$s", clarity))
            }
            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Order: shape, color word, gem name, carat. Null short forms fall back: shape_short to shape,
     * and gem_type_short to gem_type. When color_short is null, the second word is gem_type. Only
     * null triggers a fallback; an empty short form adds nothing. A non-empty short_title then
     * replaces the whole text.
     */
    val gemTitleWithNoPrice: String
        get() {

            val itemShape = if (shape_short != null) shape_short else shape
            val itemColor = if (color_short != null) color_short else gem_type
            val itemName = if (gem_type_short != null) gem_type_short else gem_type

            val itemDescriptionBuilder = StringBuilder()
            itemDescriptionBuilder.append(buildString("%1\$s", itemShape))
            itemDescriptionBuilder.append(buildString("%1\$s", itemColor))
            itemDescriptionBuilder.append(buildString("%1\$s", itemName))
            itemDescriptionBuilder.append(
                buildString(
                    if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct",
                    size
                )
            )
            getItemDescription(itemDescriptionBuilder = itemDescriptionBuilder, isGemType = true)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Uses the raw shape, color and gem_type fields with no short-form fallbacks. As a gem title,
     * only short_title can replace it.
     */
    val longGemTitleWithNoPrice: String
        get() {
            val itemDescriptionBuilder = StringBuilder()
            itemDescriptionBuilder.append(buildString("%1\$s", shape))
            itemDescriptionBuilder.append(buildString("%1\$s", color))
            itemDescriptionBuilder.append(buildString("%1\$s", gem_type))
            itemDescriptionBuilder.append(
                buildString(
                    if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct",
                    size
                )
            )
            getItemDescription(itemDescriptionBuilder = itemDescriptionBuilder, isGemType = true)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Adds a price to the short gem title unless the mode is green. The price text comes from
     * getSalesPrice with isJewelry false.
     */
    fun getGemTitle(priceSelection: Int): String {
        val itemDescriptionBuilder = StringBuilder()
        itemDescriptionBuilder.append(gemTitleWithNoPrice)

        getItemDescription(itemDescriptionBuilder = itemDescriptionBuilder, isGemType = true)

        if (priceSelection != PriceMode.GREEN && DataUtils.validateItemPrice(getRoundSalesPrice(), false)) {
            itemDescriptionBuilder.append(buildString("%1\$s", getSalesPrice(priceSelection, false)))
        }

        return itemDescriptionBuilder.toString()
    }

    /**
     * Unlike gemTitleWithNoPrice, an empty shape_short also falls back to shape here. Color and
     * gem_type are used raw.
     */
    val gemTitleWithCarat: String
        get() {
            val itemDescriptionBuilder = StringBuilder()
            itemDescriptionBuilder.append(buildString("%1\$s", if (TextUtils.isEmpty(shape_short)) shape else shape_short))
            itemDescriptionBuilder.append(buildString("%1\$s", color))
            itemDescriptionBuilder.append(buildString("%1\$s", gem_type))
            itemDescriptionBuilder.append(
                buildString(
                    if (CustomSettings.isVDBExpoApplication) "%sct" else "%.2fct",
                    size
                )
            )
            getItemDescription(itemDescriptionBuilder = itemDescriptionBuilder,isGemType = true)

            return itemDescriptionBuilder.toString()
        }

    /**
     * Only jewelry_style followed by a space, or an empty string when the style is null, before
     * the usual server-title replacement.
     */
    val jewTitleWithNoPrice: String
        get() {
            val itemDescriptionBuilder = StringBuilder()

            itemDescriptionBuilder.append(buildString("%1\$s", jewelry_style))

            getItemDescription(itemDescriptionBuilder)

            return itemDescriptionBuilder.toString()
        }


    /**
     * Formats one title part with getLocaleValue. A null parameter gives "", an empty string gives
     * the format with no trailing space, and anything else gets one trailing space, so the parts
     * join with single spaces. ("%1$s", "Oval") gives "Oval ". ("%.2fct", 1.5f) gives "1.50ct ",
     * or "1,50ct " in a comma-decimal locale. ("%1$s", "") gives "".
     */
    private fun buildString(format: String, parameter: Any?): String {
        if (parameter == null) {
            return ""
        } else {
            if (parameter is String) {
                if (TextUtils.isEmpty(parameter)) {
                    return String.format(getLocaleValue(), format, parameter)
                } else {
                    return String.format(getLocaleValue(), format, parameter) + " "
                }
            } else {
                return String.format(getLocaleValue(), format, parameter) + " "
            }
        }
    }

    /**
     * Lets server titles override locally built text by clearing the builder. For gems (isGemType
     * true), only a non-empty short_title is used. For everything else, a non-empty getLongTitle
     * wins, then a non-empty short_title. With neither, the builder is left untouched. A
     * replacement always ends with one space.
     */
    private fun getItemDescription(itemDescriptionBuilder: StringBuilder, isGemType: Boolean = false) {

        if (isGemType) {
            var gemName: String? = ""
            if (!TextUtils.isEmpty(getShortTitle())) {
                gemName = getShortTitle()
                itemDescriptionBuilder.setLength(0)
                itemDescriptionBuilder.append(gemName)
                itemDescriptionBuilder.append(" ")
            }

        } else {
            if (!TextUtils.isEmpty(getLongTitle())) {
                itemDescriptionBuilder.setLength(0)
                itemDescriptionBuilder.append(getLongTitle())
                itemDescriptionBuilder.append(" ")
            } else if (!TextUtils.isEmpty(getShortTitle())) {
                itemDescriptionBuilder.setLength(0)
                itemDescriptionBuilder.append(getShortTitle())
                itemDescriptionBuilder.append(" ")
            }

        }
    }

    /**
     * Returns the Float carat weight as it is stored. The nullable return type adds no null case
     * of its own, since size itself is non-null.
     */
    fun getcaratUnformatted(): Float? {
        return size
    }

    /**
     * "%.2f" gives "1.50" for 1.5f, with the locale's decimal separator. The expo-application
     * setting switches to "%s", which gives "1.5".
     */
    fun getCaratDoubleDecimals(): String {
        return String.format(
            getLocaleValue(),
            if (CustomSettings.isVDBExpoApplication) "%s" else "%.2f",
            size
        )
    }


    /**
     * lab wins whenever it is non-null, even if it is empty, so an empty lab returns "". A null
     * lab falls back to a non-empty lab_long, else "-".
     */
    fun getLabFormatted(): String? {
        return lab ?: if (!TextUtils.isEmpty(lab_long)) lab_long else "-"
    }

    /**
     * Equality looks only at id. Items never given an id share the default 0 and therefore compare
     * equal.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is Item && id == obj.id
    }

    /**
     * Matches equals: the hash is simply the id, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        return 0 + id
    }

    /**
     * Capitalises the first character after each run of whitespace and lowercases the rest,
     * keeping the whitespace itself. "ROUND  brilliant" becomes "Round  Brilliant". Null gives "".
     */
    private fun toTitleCase(str: String?): String {
        if (str == null) {
            return ""
        }

        var space = true
        val builder = StringBuilder(str)
        val len = builder.length

        for (i in 0 until len) {
            val c = builder[i]
            if (space) {
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c))
                    space = false
                }
            } else if (Character.isWhitespace(c)) {
                space = true
            } else {
                builder.setCharAt(i, Character.toLowerCase(c))
            }
        }

        return builder.toString()
    }

    /**
     * 0 when newLocation is null, so callers cannot tell a missing location from one whose id is
     * 0.
     */
    fun getNewLocationId(): Int {
        return newLocation?.id ?: 0
    }

    /**
     * Resolves the currency symbol for the price mode through SignedUser, then formats with the
     * overload below.
     */
    fun getDiamondTotalPrice(isJewelry: Boolean, priceSelection: Int): String {
        return getDiamondTotalPrice(isJewelry, SignedUser.getCurrencySymbol(priceSelection))
    }

    /**
     * Uses total_sales_price, or total_price when the first is exactly 0.0. Two decimals apply
     * only for non-jewelry when round-off display is off. The symbol goes directly before the
     * number.
     */
    fun getDiamondTotalPrice(isJewelry: Boolean, currency_slot: String?): String {

        var price: Double = total_sales_price
        if (price == 0.0) {
            price = this.total_price
        }

        var returnPrice: String
        // With both prices at 0.0, the text is the default_hyphen_value string resource. This
        // reads DataModule.application, whose !! throws NullPointerException when the application
        // has not been set.
        if (price == 0.0) {
            returnPrice = DataModule.application!!.resources.getString(R.string.default_hyphen_value)
        } else {
            val markupTotalSalesPrice: String =
                if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
                    Utils.doubleDecimalFormatter().format(price)
                } else {
                    Utils.noDecimalFormatter().format(price)
                }
            returnPrice = String.format(
                getLocaleValue(),
                "%s%s",
                currency_slot,
                markupTotalSalesPrice
            )
        }
        return returnPrice
    }

    fun getDiamondMarkUpPrice(isJewelry: Boolean, priceSelection: Int): String {
        return getDiamondMarkUpPrice(isJewelry, SignedUser.getCurrencySymbol(priceSelection))
    }

    /**
     * Parses markup_total_sales_price as text. A null value shows the hyphen resource, and so does
     * any exception thrown while parsing or formatting.
     */
    fun getDiamondMarkUpPrice(isJewelry: Boolean, currency_slot: String?): String {
        var returnPrice = DataModule.application!!.resources.getString(R.string.default_hyphen_value)
        if (markup_total_sales_price != null) {
            try {
                val markUpPrice =
                    DoubleUtils.getDoubleValue(markup_total_sales_price)
                // Negative markups keep the hyphen. Zero passes, so a "0" markup shows the symbol
                // followed by a formatted zero.
                if (markUpPrice >= 0.0){
                    val markupTotalSalesPrice: String =
                        if (!SignedUser.showRoundOffPrices() &&
                            !isJewelry
                        ) {
                            Utils.doubleDecimalFormatter().format(markUpPrice)
                        } else {
                            Utils.noDecimalFormatter().format(markUpPrice)
                        }
                    returnPrice = String.format(
                        getLocaleValue(),
                        "%s%s",
                        currency_slot,
                        markupTotalSalesPrice
                    )
                }
            } catch (e: Exception) {
                returnPrice = DataModule.application!!.resources.getString(R.string.default_hyphen_value)
            }
        }
        return returnPrice
    }


    fun getDiamondPricePerCarat(priceSelection: Int): String {
        return getDiamondPricePerCarat(SignedUser.getCurrencySymbol(priceSelection))
    }

    /**
     * Rounds to a whole number before formatting, so 4567.5 becomes 4568 with the symbol in front.
     * The formatted text is then replaced by the hyphen resource when price_per_carat is zero or
     * negative.
     */
    fun getDiamondPricePerCarat(currency_slot: String?): String {
        val formattedPricePerCarat = Utils.noDecimalFormatter().format(Math.round(price_per_carat))
        var returnPrice = String.format(
            getLocaleValue(),
            "%s%s",
            currency_slot,
            formattedPricePerCarat
        )
        if (price_per_carat <= 0.0) {
            returnPrice = DataModule.application!!.resources.getString(R.string.default_hyphen_value)
        }
        return returnPrice
    }


    /**
     * Rounded, with no symbol and no grouping: 4567.5 gives "4568". There is no zero check, so 0.0
     * gives "0".
     */
    fun getUnformattedPricePerCaratValue(): String {
        return Math.round(price_per_carat).toString()
    }


    /**
     * These wrappers and the ones below pass one field through getValue, so a null or empty value
     * shows as "-".
     */
    fun getShapeLong(): String {
        return getValue(shape_long)
    }

    fun getShapeFormatted(): String {
        return getValue(shape)
    }

    fun getClarityFormatted(): String {
        return getValue(clarity)
    }

    fun getTier(): String {
        return getValue(tier)
    }

    /**
     * Only an exact 0f counts as missing and shows "-". Other values are formatted by
     * Utils.decimalRoundFormat and get a "%" suffix.
     */
    fun getDepthPercent(): String {

        return if (depth_percent == 0f) {
            "-"
        } else {
            val depthPercent = Utils.decimalRoundFormat(depth_percent) + "%"
            "$depthPercent"
        }
    }

    /**
     * Rounds to a whole number before adding "%". 57.5f gives "58%" and 57.4f gives "57%". Exactly
     * 0f gives "-".
     */
    fun getTablePercent(): String {

        return if (table_percent == 0f) {
            "-"
        } else {
            val tablePercent = Math.round(table_percent).toString() + "%"
            "$tablePercent"
        }
    }

    fun getGirdleCondition(): String? {

        return girdle_condition
    }

    /**
     * Parses crown_height through DoubleUtils, and an empty or null value gives 0.0.
     * getCrownHeight uses it only after its own emptiness check.
     */
    fun getCrownHeightPercentValue(): Double {
        return if (TextUtils.isEmpty(crown_height))

            0.0
        else
            DoubleUtils.getDoubleValue(crown_height)
    }

    /**
     * "-" for fancy items or an empty crown_height. Otherwise the parsed number is formatted by
     * StringUtils and gets a "%" suffix.
     */
    fun getCrownHeight(): String {

        return if (!is_fancy && !TextUtils.isEmpty(crown_height)) {
            StringUtils.getUnformattedValueInDoubleDecimal(getCrownHeightPercentValue()) + "%"
        } else {
            "-"
        }
    }

    /**
     * Joins getCrownHeight and getCrownAngle with a comma and adds a degree sign. If they give
     * "15%" and "34.5", the result is "15%,34.5°". Fancy items give "-".
     */
    fun getCrownDepthValue(): String {
        return if ((is_fancy)
            || (TextUtils.isEmpty(getCrownHeight()) ||
                    getCrownHeight() == "-") &&
            TextUtils.isEmpty(getCrownAngle()) ||
                    getCrownAngle() == "-"
        ) {
            "-"
        } else {
            getCrownHeight() + "," + getCrownAngle() + "\u00B0"
        }
    }

    /**
     * Returns the raw angle text without a degree sign. Fancy items or an empty angle give "-".
     */
    fun getCrownAngle(): String {
        return if( !is_fancy &&!TextUtils.isEmpty(crown_angle)) {
            crown_angle!!
        } else{
            "-"
        }
    }

    /**
     * Built like getCrownDepthValue from getPavilionDepth and getPavilionAngle. "43%" and "40.8"
     * give "43%,40.8°", and fancy items give "-".
     */
    fun getPavilionDepthValue(): String {
        return if (is_fancy || (TextUtils.isEmpty(getPavilionDepth()) || getPavilionDepth() == "-") && TextUtils.isEmpty(
                getPavilionAngle()
            ) || getPavilionAngle() == "-"
        ) {
            "-"
        } else {
            getPavilionDepth() + "," + getPavilionAngle() + "\u00B0"
        }
    }

    fun getPavilionDepthPercentValue(): Double {
        return if (TextUtils.isEmpty(pavilion_depth))
            0.0
        else
            DoubleUtils.getDoubleValue(pavilion_depth)
    }

    fun getPavilionDepth(): String {
        return if (!is_fancy && !TextUtils.isEmpty(pavilion_depth)) {
            StringUtils.getUnformattedValueInDoubleDecimal(getPavilionDepthPercentValue()) + "%"
        } else {
            "-"
        }
    }

    fun getPavilionAngle(): String {
        return if (!is_fancy && !TextUtils.isEmpty(pavilion_angle)) {
            pavilion_angle!!
        } else {
            "-"
        }
    }

    fun getMeasurement(): String {
        if (!TextUtils.isEmpty(measurement)) {
            return measurement!!
        }
        return "-"
    }

    fun getCertNum(): String {

        return getValue(cert_num)
    }

    fun onHand(): Int {
        return on_hand
    }


    fun isAvailable(): Int {
        return available
    }

    /**
     * "-" for fancy items and for an empty discount. Otherwise the parsed value is formatted by
     * StringUtils with a space and gets "%".
     */
    fun getDiscountPercent(): String {
        return if (!is_fancy && !TextUtils.isEmpty(discount_percent)) {
            StringUtils.getDoubleDecimalValueWithSpace(getDiscountPercentValue()) + "%"
        } else {
            "-"
        }
    }


    /**
     * City and country give "Antwerp, Belgium". Country alone gives "Belgium", and neither gives
     * "". With only a city, the built "Antwerp, " loses every comma through replace and becomes
     * "Antwerp ", keeping the trailing space. A comma inside the city name is removed as well.
     */
    fun getLocation(): String {
        var itemLocation = ""

        if (!TextUtils.isEmpty(city)) {
            itemLocation = "$city, "
        }

        itemLocation = if (!TextUtils.isEmpty(country)) {
            itemLocation + country
        } else {
            itemLocation.replace(",", "")
        }

        return itemLocation
    }

    /**
     * Null stays null. Otherwise the text is parsed by FloatUtils and printed with grouping and
     * two decimals in the current locale, so 1.356 gives "1.36" and 1234.5 gives "1,234.50" in a
     * US locale.
     */
    fun getRatio(): String? {
        return if (meas_ratio == null) {
            null
        } else {
            val ratio = FloatUtils.getFormattedFloatValue(meas_ratio!!)
            String.format(getLocaleValue(), "%,.2f", ratio.toDouble())
        }
    }

    fun getTreatmentFormatted(): String {
        return getValue(treatment)
    }



    fun getCenterType(): String {
        return getValue(center_type)
    }

    fun getCenterCertNum(): String {
        return getValue(center_cert_num)
    }

    fun getCenterLab(): String {
        return getValue(center_lab)
    }

    fun getCenterShape(): String {
        return getValue(center_shape)
    }

    fun getCenterColor(): String {
        return getValue(center_color)
    }

    fun getCenterClarity(): String {
        return getValue(center_clarity)
    }

    fun getCenterFancyColorDominant(): String {
        return getValue(center_fancy_color_dominant_color)
    }

    fun getCenterFancyColorIntensity(): String {
        return getValue(center_fancy_color_intensity)
    }

    fun getCenterTreatment(): String {
        return getValue(center_treatment)
    }

    fun getCenterMeas(): String {
        return getValue(center_meas)
    }

    fun getCenterGemType(): String {
        return getValue(center_gem_type)
    }

    /**
     * Null when all three center dimensions are 0f. Otherwise each dimension gets at most two
     * decimals with trailing zeros dropped, so 6.5, 6.48 and 4.0 give "6.5x6.48x4". DecimalFormat
     * built from a pattern uses the device default locale, not getLocaleValue.
     */
    fun getJewelryMeas(): String? {
        // e.g. 12x10x8

        val df = DecimalFormat("#.##")
        if (this.center_meas_length == 0f && this.center_meas_width == 0f && this.center_meas_depth == 0f)
            return null
        return df.format(java.lang.Double.valueOf(this.center_meas_length.toDouble())) + "x" + df.format(
                    java.lang.Double.valueOf(this.center_meas_width.toDouble())
                ) + "x" + df.format(
                    java.lang.Double.valueOf(
                        this.center_meas_depth.toDouble()
                    )
                )
    }


    fun getCenterCut(): String {
        return getValue(center_cut)

    }

    fun getCenterSize(): String {
        return getValue(center_size)
    }

    fun getBrandFormatted(): String {
        return getValue(brand)
    }

    fun getTotalStones(): String {
        return getValue(total_stones)
    }

    fun getMetalsFormatted(): String {
        return getValue(metals)
    }

    fun getJewelryStyle(): String {
        return getValue(jewelry_style)
    }

    fun setUserComments(comments: String?) {
        this.user_comments = comments
    }

    fun setOfferPricePerCarat(offered_price_per_carat: Double) {
        this.offered_price_per_carat = offered_price_per_carat
    }

    fun setOfferTotalPrice(total_price: Double) {
        this.offered_total_sales_price = total_price
    }

    fun setOfferDiscount(discount: String?) {
        this.offered_discount_percent = discount
    }

    fun setStockItemRequestId(stockItemRequestId: Int) {
        this.stock_item_request_id = stockItemRequestId
    }

    fun getCountryOfOrigin(): String {

        return getValue(country_of_origin)
    }

    fun getSideStoneType(): String {

        return getValue(side_stone_type)
    }

    fun getSideStoneGemType(): String {

        return getValue(side_stone_gem_type)
    }

    fun getSideStoneTotalStones(): String {
        return getValue(side_stone_total_stones)
    }

    fun getSideStoneSize(): String {
        return getValue(side_stone_size)
    }

    fun getSideStoneShape(): String {
        return getValue(side_stone_shape)
    }

    fun getSideStoneColor(): String {
        return getValue(side_stone_color)
    }

    fun getSideStoneFancyColorIntensity(): String {
        return getValue(side_stone_fancy_color_intensity)
    }

    fun getSideStoneClarity(): String {
        return getValue(side_stone_clarity)
    }

    /**
     * Maps null and "" to "-". Whitespace-only text is not empty to TextUtils.isEmpty, so it is
     * returned unchanged.
     */
    fun getValue(labelValue: String?): String {
        var label = labelValue

        if (label == null || TextUtils.isEmpty(label)) {
            label = "-"
        }
        return label
    }

    /**
     * Fancy items use the short fancy color; others use color. Null and empty both end as "-".
     */
    fun getColorFormatted(): String {
        var value = if (is_fancy) fancyColorShortValue else color
        if (value == null) {
            value = ""
        }
        if (TextUtils.isEmpty(value)) {
            value = "-"
        }
        return value
    }

    /**
     * Like getColorFormatted but with the long fancy form. getFancyColorLongValue never returns
     * null, so only an empty result or a null color becomes "-".
     */
    fun getLongColorValue(): String {
        var value = if (is_fancy) getFancyColorLongValue() else color
        if (value == null) {
            value = ""
        }
        if (TextUtils.isEmpty(value)) {
            value = "-"
        }
        return value
    }

    /**
     * Short fancy color: intensity, one space, then overtone and color written together, trimmed.
     * intensity "Fancy", empty overtone and color "Yellow" give "Fancy Yellow". Empty parts become
     * "" so no "null" text appears.
     */
    private val fancyColorShortValue: String
        get() {

            var colorValue: String? = String.format(
                getLocaleValue(),
                "%s %s%s",
                if (TextUtils.isEmpty(fancy_color_intensity_short)) "" else fancy_color_intensity_short,
                if (TextUtils.isEmpty(fancy_color_overtone_short)) "" else fancy_color_overtone_short,
                if (TextUtils.isEmpty(fancy_color_short)) "" else fancy_color_short
            ).trim { it <= ' ' }
            if (!TextUtils.isEmpty(fancy_color_overtone_long)) {
                // The overtone is lowercased and trimmed before matching, so "Cognac" matches. For
                // these three overtones the short overtone is dropped and the long overtone goes
                // in parentheses: "Fancy", "Brown" and "Cognac" give "Fancy Brown(Cognac)".
                when (fancy_color_overtone_long!!.lowercase(getLocaleValue()).trim { it <= ' ' }) {
                    "champagne", "chameleon", "cognac" -> colorValue = String.format(
                        getLocaleValue(),
                        "%s %s(%s)",
                        if (TextUtils.isEmpty(fancy_color_intensity_short)) "" else fancy_color_intensity_short,
                        if (TextUtils.isEmpty(fancy_color_short)) "" else fancy_color_short,
                        if (!TextUtils.isEmpty(fancy_color_overtone_long)) fancy_color_overtone_long else ""
                    ).trim { it <= ' ' }
                }
            }

            // The !! cannot fail, because both assignments above come from String.format.
            return colorValue!!
        }


    /**
     * Long fancy color. A fancy_color_long of "other" in any case is replaced by
     * fancy_color_dominant_color, or by "" when that is null.
     */
    fun getFancyColorLongValue(): String {
        var longColorValue = fancy_color_long ?: ""
        if (!TextUtils.isEmpty(longColorValue)) {
            if (longColorValue.lowercase(getLocaleValue()) == "other") {
                longColorValue = fancy_color_dominant_color ?: ""
            }
        }
        if (!TextUtils.isEmpty(fancy_color_overtone_long)) {
            // For these overtones the result is intensity, color and the long overtone in
            // parentheses, returned at once. "Fancy Light", "Brown" and "Champagne" give "Fancy
            // Light Brown(Champagne)".
            when (fancy_color_overtone_long!!.lowercase(getLocaleValue()).trim { it <= ' ' }) {
                "champagne", "chameleon", "cognac" -> {
                    longColorValue = String.format(
                        getLocaleValue(),
                        "%s%s(%s)",
                        if (TextUtils.isEmpty(fancy_color_intensity_long)) "" else fancy_color_intensity_long + " ",
                        if (TextUtils.isEmpty(longColorValue)) "" else longColorValue,
                        if (!TextUtils.isEmpty(fancy_color_overtone_long)) fancy_color_overtone_long else ""
                    ).trim { it <= ' ' }
                    return longColorValue
                }
            }
        }
        // General case: intensity, overtone and color, each present part followed by a space, then
        // trimmed. "Fancy Intense", "Purplish" and "Pink" give "Fancy Intense Purplish Pink". All
        // three empty gives "".
        longColorValue = String.format(
            getLocaleValue(),
            "%s%s%s",
            if (TextUtils.isEmpty(fancy_color_intensity_long)) "" else fancy_color_intensity_long + " ",
            if (TextUtils.isEmpty(fancy_color_overtone_long)) "" else fancy_color_overtone_long + " ",
            if (TextUtils.isEmpty(longColorValue)) "" else longColorValue
        ).trim { it <= ' ' }
        return longColorValue
    }

    /**
     * Always uses the whole-number formatter and has no zero check, so a zero offer shows the
     * symbol followed by a formatted zero.
     */
    fun getDiamondOfferedPricePerCarat(priceSelection: Int): String {
        val price = Utils.noDecimalFormatter().format(offered_price_per_carat)
        return String.format(getLocaleValue(), "%s%s", SignedUser.getCurrencySymbol(priceSelection), price)
    }

    /**
     * Rounded, with no symbol or grouping: 3210.5 gives "3211".
     */
    fun getUnformattedDiamondOfferedPricePerCarat(): String {
        return Math.round(offered_price_per_carat).toString()
    }


    /**
     * No currency symbol and no grouping. Non-jewelry with round-off display off gives "%.2f", so
     * 1234.567 becomes "1234.57", or "1234,57" in a comma-decimal locale. Otherwise the value is
     * rounded to a whole number and prints as "1235".
     */
    fun getUnformattedTotalPriceValue(isJewelry: Boolean): String {
        return if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
            String.format(getLocaleValue(), "%.2f", total_sales_price)
        } else {
            String.format(getLocaleValue(), "%s", Math.round(total_sales_price))
        }
    }

    /**
     * Same rules as getUnformattedTotalPriceValue, applied to offered_total_sales_price.
     */
    fun getUnformattedOfferedTotalPriceValue(isJewelry: Boolean): String {
        return if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
            String.format(getLocaleValue(), "%.2f", offered_total_sales_price)
        } else {
            String.format(getLocaleValue(), "%s", Math.round(offered_total_sales_price))
        }
    }

    fun getDiamondRapNetPricePrice(isJewelry: Boolean, priceSelection: Int): String {
        return getDiamondRapNetPrice(isJewelry, SignedUser.getCurrencySymbol(priceSelection))
    }

    /**
     * Formats rapNetPrice with the same formatter choice as the other prices.
     */
    fun getDiamondRapNetPrice(isJewelry: Boolean, currency_slot: String?): String {

        val formattedPrice: String = if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
            Utils.doubleDecimalFormatter().format(rapNetPrice)
        } else {
            Utils.noDecimalFormatter().format(rapNetPrice)
        }
        var price = String.format(getLocaleValue(), "%s%s", currency_slot, formattedPrice)
        // Only jewelry with a zero price turns into the hyphen resource. A non-jewelry item with
        // zero keeps the symbol and a formatted zero.
        if (isJewelry && rapNetPrice == 0.0) {
            price = DataModule.application!!.resources.getString(R.string.default_hyphen_value)
        }

        return price
    }

    /**
     * Null when the discount is empty. Otherwise the DoubleUtils-parsed value is formatted by
     * StringUtils without a percent sign.
     */
    fun getUnformattedDiscountPercent(): String? {
        return if (!TextUtils.isEmpty(discount_percent)) {
            StringUtils.getUnformattedValueInDoubleDecimal(
                DoubleUtils.getDoubleValue(
                    discount_percent
                )
            )
        } else {
            null
        }
    }

    /**
     * Same emptiness rule as getUnformattedDiscountPercent, but formatted by the StringUtils
     * variant with a space.
     */
    fun getUnformattedDiscountPercentWithSpaces(): String? {
        return if (!TextUtils.isEmpty(discount_percent)) {
            StringUtils.getDoubleDecimalValueWithSpace(
                DoubleUtils.getDoubleValue(
                    discount_percent
                )
            )
        } else {
            null
        }
    }

    /**
     * Same rules as getDiscountPercent, but the text is parsed by FloatUtils as a float before
     * being widened to Double.
     */
    fun getOfferedDiscountPercent(): String {
        return if (!is_fancy && !TextUtils.isEmpty(offered_discount_percent)) {
            StringUtils.getUnformattedValueInDoubleDecimal(
                FloatUtils.getFloatValue(
                    offered_discount_percent!!
                ).toDouble()
            ) + "%"
        } else {
            "-"
        }
    }

    /**
     * Returns "" rather than "-" or null when there is no offered discount, so callers can place
     * it straight into an input field.
     */
    fun getUnformattedOfferedDiscountPercent(): String {
        return if (TextUtils.isEmpty(offered_discount_percent)) {
            ""
        } else {
            StringUtils.getUnformattedValueInDoubleDecimal(
                FloatUtils.getFloatValue(
                    offered_discount_percent!!
                ).toDouble()
            )
        }
    }


    fun getUnformattedOfferedDiscountPercentWithSpace(): String? {
        return StringUtils.getDoubleDecimalValueWithSpace(FloatUtils.getFloatValue(offered_discount_percent).toDouble())
    }


    fun getOfferedDiamondTotalPrice(priceSelection: Int, isJewelry: Boolean): String {
        val slot: String = SignedUser.getCurrencySymbol(priceSelection)

        return getOfferedDiamondTotalPrice(isJewelry, slot)
    }

    /**
     * Only an exact 0.0 shows "-", written as a literal rather than the string resource. Otherwise
     * the same formatter choice and "%s%s" layout as the other prices apply.
     */
    private fun getOfferedDiamondTotalPrice(isJewelry: Boolean, currency_slot: String): String {

        if (offered_total_sales_price == 0.0) {
            return "-"
        } else {
            val totalPrice: String = if ((!SignedUser.showRoundOffPrices()) && (!isJewelry)) {
                Utils.doubleDecimalFormatter().format(offered_total_sales_price)
            } else {
                Utils.noDecimalFormatter().format(offered_total_sales_price)
            }
            return String.format(
                getLocaleValue(),
                "%s%s",
                currency_slot,
                totalPrice
            )
        }
    }

    /**
     * 0.0 for a null or empty discount. Otherwise the value DoubleUtils parses from the text.
     */
    fun getDiscountPercentValue(): Double {
        return if (TextUtils.isEmpty(discount_percent)) 0.0 else DoubleUtils.getDoubleValue(discount_percent)
    }

    /**
     * Null and "" both come back as "", so callers, including getItemDescription, can test with
     * isEmpty alone.
     */
    fun getShortTitle(): String? {
        return if (TextUtils.isEmpty(short_title)) "" else short_title
    }

    /**
     * Short title followed by " " + price + " " unless the mode is green. The price is formatted
     * as jewelry, so it is always a whole number.
     */
    fun getShortTitle(priceSelection: Int): String {
        val itemDescriptionBuilder = StringBuilder()
        itemDescriptionBuilder.append(getShortTitle())
        if (priceSelection != PriceMode.GREEN) {
            val price = getRoundSalesPrice()
            // A rounded price of 0.0 hides the price even if validateItemPrice accepts it. A
            // stored price of 0.3 rounds to 0.0 and is left off.
            if (DataUtils.validateItemPrice(price, true) && price != 0.0) {
                itemDescriptionBuilder.append(buildString(" %1\$s", getSalesPrice(priceSelection, true)))
            }
        }
        return itemDescriptionBuilder.toString()
    }


    /**
     * Only an exact 0f shows "-". Otherwise the value is widened to Double and formatted by
     * Utils.decimalFormat; getLength below follows the same rule for meas_length.
     */
    fun getWidth(): String {
        return if (meas_width == 0.toFloat()) "-" else Utils.decimalFormat()
            .format(java.lang.Double.valueOf(meas_width.toDouble()))
    }

    fun getLength(): String {
        return if (meas_length == 0.toFloat()) "-" else Utils.decimalFormat()
            .format(java.lang.Double.valueOf(meas_length.toDouble()))
    }

    fun getInclusionPattern(): String? {
        return inclusion_pattern
    }

    fun getIntensityBlackCode(): String? {
        return intensity_black_code
    }

    fun getInclusionOpen(): String? {
        return inclusion_open
    }

    /**
     * A non-empty subtitle is trimmed. Null or "" is returned as it is, so this can still return
     * null.
     */
    fun getSubTitle(): String? {
        return if (!TextUtils.isEmpty(subTitle)) subTitle.toString().trim() else subTitle
    }

    /**
     * Returns longTitle trimmed of leading and trailing characters up to and including the space
     * character. Null, empty or blank titles give "", which lets getItemDescription fall through
     * to short_title.
     */
    fun getLongTitle(): String {

        if (!TextUtils.isEmpty(longTitle)) {
            if (!TextUtils.isEmpty(longTitle?.trim { it <= ' ' })) {
                return longTitle.toString().trim { it <= ' ' }
            } else return ""
        }
        return ""
    }

    /**
     * A null slugDetailMap gives a new empty map on each call. That map is not stored, so entries
     * put into it are lost.
     */
    fun getSlugMap(): HashMap<String, String> {
        return if (slugDetailMap != null) slugDetailMap!! else HashMap()
    }

    /**
     * open so a subclass can report its own type. In this class the value is never assigned and
     * stays 0.
     */
    open fun getItemViewType(): Int {
        return itemViewType
    }

    /**
     * A null media list gives an empty read-only list, so callers can iterate without a null
     * check.
     */
    fun getMediaList(): List<AuctionItem.Media> {
        return if (media != null) media!! else emptyList()
    }

    fun getChosenSlugDetailMap(): HashMap<String, String> {
        return chosenSlugDetailMap
    }

    fun getChosenValueDetailMap(): HashMap<String, String> {
        return chosenValueDetailMap
    }

    /**
     * Clears the existing map before copying. Passing this item's own map, as returned by
     * getChosenSlugDetailMap, therefore leaves it empty; setChosenValueDetailMap below works the
     * same way.
     */
    fun setChosenSlugDetailMap(chosenSlugs: HashMap<String, String>) {
        chosenSlugDetailMap.clear()
        chosenSlugDetailMap.putAll(chosenSlugs)
    }

    fun setChosenValueDetailMap(chosenValues: HashMap<String, String>) {
        chosenValueDetailMap.clear()
        chosenValueDetailMap.putAll(chosenValues)
    }


    fun setSelectedVariantId(itemId: Int) {
        selectedVariantId = itemId
    }

    fun setPrimaryId(itemId: Int) {
        primaryId = itemId
    }

    fun getSelectedVariantId(): Int {
        return selectedVariantId
    }

    fun getPrimaryId(): Int {
        return primaryId
    }

    /**
     * Stores a reference, not a copy, so later changes to the variant item show through
     * getSelectedItemVariant.
     */
    fun setSelectedItemVariant(item: Item) {
        this.selectedItemVariant = item
    }

    fun getSelectedItemVariant(): Item {
        return selectedItemVariant
    }

    /**
     * Returns "-" for a null or empty grade, otherwise the stored text.
     */
    fun getQualityGrade(): String {
        var quality: String = "-"
        if (!TextUtils.isEmpty(quality_grade)) {
            quality = quality_grade!!
        }
        return quality
    }

    /**
     * Locale for every locale-aware format in this class. It falls back to Locale.US when
     * LocaleUtils has no instance or no current locale, which decides decimal and grouping
     * separators.
     */
    fun getLocaleValue(): Locale {
        return LocaleUtils.instance?.currentLocale ?: Locale.US
    }

    /**
     * Returns "" for null or empty, so unlike getSubTitle this never returns null.
     */
    fun getSubTitleDescription(): String? {
        return if (!sub_title_description.isNullOrEmpty()) sub_title_description else ""
    }

    fun customDesignConfigurationAllowed(): Boolean {
        return customDesignConfiguration
    }

    /**
     * Same effect as assigning the public cartId property directly. The value is parcelled and
     * copied.
     */
    fun setStockCartId(cartId: Long) {
        this.cartId = cartId
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                // Returns an array of the requested size filled with nulls. The framework fills it
                // with createFromParcel results.
                return arrayOfNulls(size)
            }
        }
    }
}
