/*
 * Holds the search and screen customization settings parsed from JSON with Gson. There is one Menu
 * per product type (diamond, lab-grown diamond, gemstone, jewelry) plus a global Menu. Each Menu
 * holds many SearchItem entries, and their MenuItem lists can nest. A bundled default
 * configuration from SearchCustomizationDefaultJson is parsed once into a shared default instance,
 * and a stored configuration is written to and read from the app database through customMenuDao.
 * The per-product getters check allow_custom_menu_types and fall back to the default instance's
 * menu when the type is not allowed or this instance lacks that menu. getInstance caches the
 * current menu in the companion and clearInstance resets it. SearchItem, Menu and MenuItem are
 * Parcelable, and each reads its fields back in the order it writes them.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Comparator

/**
 * An instance is either the parsed default configuration built by getDefaultCustomMenu or a
 * configuration parsed from stored JSON. The getters below mix the two, so a product menu is
 * returned from one source or the other, and it is non-null whenever the default JSON defines that
 * product.
 */
class CustomMenu {

    /**
     * Maps the product keys diamond, lab_grown_diamond, jewelry and gemstone to booleans that
     * decide whether this instance's own menu for that type may be used. When it is null, the
     * first isCustomMenuAllowed call copies the default instance's map into this field and keeps
     * it.
     */
    @JvmField
    @Expose
    @SerializedName("allow_custom_menu_types")
    var allowCustomMenuTypes: JsonObject? = null

    /**
     * Raw JSON text behind this instance; getDefaultCustomMenu sets it on the default. loadMenu
     * and globalJsonObject parse a stored row's value of it again, so a stored row whose response
     * is null makes Gson's fromJson return null and loadMenu return null.
     */
    @JvmField
    var response: String? = null
    @JvmField
    var id = 0
    /**
     * Set true by getDefaultCustomMenu on the default instance. Since getInstance returns that
     * same object when nothing is stored, callers can test this flag to tell a stored menu from
     * the default.
     */
    @JvmField
    var isDefaultMenu = false

    @JvmField
    @Expose
    @SerializedName("Diamond")
    var diamond: Menu? = null

    @JvmField
    @Expose
    @SerializedName("LabGrownDiamond")
    var labgrown: Menu? = null

    @JvmField
    @Expose
    @SerializedName("Gemstone")
    var gemstone: Menu? = null

    @JvmField
    @Expose
    @SerializedName("Jewelry")
    var jewelry: Menu? = null

    /**
     * Not guarded by allow_custom_menu_types; globalValue uses this field and falls back to the
     * default's global only when it is null.
     */
    @Expose
    @SerializedName("Global")
    var global: Menu? = null

    /**
     * Returns this instance's lab-grown menu only when lab_grown_diamond is allowed and the menu
     * is non-null; otherwise it returns the default instance's. Example: with
     * {"lab_grown_diamond": false} a stored labgrown menu is ignored and the default one comes
     * back; with true and labgrown null, the elvis falls through to the default.
     */
    fun getLabgrown(): Menu? {
        return if (isCustomMenuAllowed(LABGROWN_DIAMOND)) {
            labgrown ?: getDefaultCustomMenu()!!.labgrown
        } else {
            getDefaultCustomMenu()!!.labgrown
        }
    }

    /**
     * Same rule keyed by diamond. If the key is absent from the allow map, isCustomMenuAllowed
     * gives false, so the default diamond menu is returned even when this instance's diamond is
     * set.
     */
    fun getDiamond(): Menu? {
        return if (isCustomMenuAllowed(DIAMOND)) {
            diamond ?: getDefaultCustomMenu()!!.diamond
        } else {
            getDefaultCustomMenu()!!.diamond
        }
    }

    /**
     * Same rule keyed by jewelry. Called on the default instance itself, both branches resolve to
     * its own jewelry field whatever its allow map says.
     */
    fun getJewelry(): Menu? {
        return if (isCustomMenuAllowed(JEWELRY)) {
            jewelry ?: getDefaultCustomMenu()!!.jewelry
        } else {
            getDefaultCustomMenu()!!.jewelry
        }
    }

    /**
     * Same rule keyed by gemstone. Each call runs isCustomMenuAllowed, which may copy the default
     * allow map onto this instance as a side effect.
     */
    fun getGemstone(): Menu? {
        return if (isCustomMenuAllowed(GEMSTONE)) {
            gemstone ?: getDefaultCustomMenu()!!.gemstone
        } else {
            getDefaultCustomMenu()!!.gemstone
        }
    }

    /**
     * No permission check, unlike the four product getters; the !! throws if the default instance
     * cannot be built.
     */
    val globalValue: Menu?
        get() {
            return global ?: getDefaultCustomMenu()!!.global
        }

    /**
     * Replaces the stored configuration with this instance by calling the DAO's delete() and then
     * insert(this). loadMenu and globalJsonObject read back through that same DAO. The companion
     * customMenu is not touched, so getInstance keeps returning its cached object until
     * clearInstance or loadMenu replaces it; the trailing call only fills the default cache.
     */
    fun saveMenu() {
        DataModule.getAppDatabase()!!.customMenuDao()!!.delete()
        DataModule.getAppDatabase()!!.customMenuDao()!!.insert(this)

        // Set Cache
        getDefaultCustomMenu()
    }

    /**
     * Method to check if given menu's permission has been given
     * If returned the result as true menu permission
     * permission given
     */
    private fun isCustomMenuAllowed(type: String): Boolean {
        // Goes through allowedCustomMenu so that a missing map is replaced by the default's and
        // kept on this instance. If both maps are null, the !! below throws.
        allowCustomMenuTypes = allowedCustomMenu
        // An absent key yields null here and so false. A present primitive is read with Gson's
        // getAsBoolean, which returns a JSON boolean as is and otherwise parses the text. So
        // "true" gives true and the number 1 gives false.
        return if (allowCustomMenuTypes!!.getAsJsonPrimitive(type) != null) {
            allowCustomMenuTypes!!.getAsJsonPrimitive(type).asBoolean
        } else false
    }

    private val allowedCustomMenu: JsonObject?
        get() {
            // Lazily adopts the default instance's allow map; on the default instance itself this
            // just reads back its own field.
            if (allowCustomMenuTypes == null) {
                allowCustomMenuTypes = getDefaultCustomMenu()!!.allowCustomMenuTypes
            }
            return allowCustomMenuTypes
        }

    /**
     * One configurable entry of a Menu: display names, description, order, input type, the price
     * modes it applies to and an optional list of MenuItem choices, all filled from JSON by Gson.
     */
    class SearchItem : Parcelable {
        @Expose
        @SerializedName("menu_items")
        var menuItems: ArrayList<MenuItem>? = null

        @Expose
        @SerializedName("order")
        var order: String? = null

        @Expose
        @SerializedName("input_type")
        var inputType: String? = null

        @Expose
        @SerializedName("pricemodes")
        var priceModes: List<String>? = null

        @Expose
        @SerializedName("short_name")
        var shortName: String? = null

        @Expose
        @SerializedName("long_name")
        var longName: String? = null

        @Expose
        @SerializedName("description")
        var description: String? = null

        /**
         * Reads the six scalar and list fields in the same order writeToParcel writes them. Parcel
         * reads are positional, so any change to one method needs the matching change in the
         * other.
         */
        constructor(`in`: Parcel) {
            order = `in`.readString()
            inputType = `in`.readString()
            // Pairs with writeStringList below; a list written as null reads back as null.
            priceModes = `in`.createStringArrayList()
            shortName = `in`.readString()
            longName = `in`.readString()
            description = `in`.readString()
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(order)
            dest.writeString(inputType)
            dest.writeStringList(priceModes)
            dest.writeString(shortName)
            dest.writeString(longName)
            dest.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchItem?> = object : Parcelable.Creator<SearchItem?> {
                override fun createFromParcel(`in`: Parcel): SearchItem? {
                    return SearchItem(`in`)
                }

                override fun newArray(size: Int): Array<SearchItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    class Menu : Parcelable {
        @JvmField
        @Expose
        @SerializedName("Shape")
        var shape: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Fancy")
        var fancy: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("FancyColorIntensity")
        var FancyColorIntensity: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("FancyColorOvertone")
        var FancyColorOvertone: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("FancyHeaderItems")
        var FancyHeaderItems: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Clarity")
        var Clarity: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Lab")
        var Lab: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Color")
        var Color: SearchItem? = null

        /**
         * getDefaultData walks this item's menuItems in the default product menu to find the child
         * list for a key.
         */
        @Expose
        @SerializedName("SearchWheel")
        var searchWheel: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("DetailsInfoView")
        var detailsInfoView: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ShareMail")
        var shareMail: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("MatchPair")
        var matchPair: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("MemoRequest")
        var memoRequest: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("DetailsHeaderView")
        var detailsHeaderView: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ResultList")
        var resultList: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("SortingFilters")
        var sortingFilters: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("DetailsCircleDial")
        var detailsCircleDial: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("MatchPairMenu")
        var matchPairMenu: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Reportno")
        var reportNumber: SearchItem? = null

        @Expose
        @SerializedName("Polish")
        var polish: SearchItem? = null

        @Expose
        @SerializedName("Symmetry")
        var symmetry: SearchItem? = null

        @Expose
        @SerializedName("Cut")
        var cut: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("JewelryDetailHeader")
        var jewelryDetailHeader: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("JewelryDetailSetting")
        var jewelryDetailSetting: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Types")
        var types: SearchItem? = null

        /**
         * The JSON key contains a space; the SerializedName value is the only link between it and
         * this field, and the same holds for Wedding Bands below.
         */
        @JvmField
        @Expose
        @SerializedName("Engagement Rings")
        var engagementRings: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Wedding Bands")
        var weddingBands: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Earrings")
        var earrings: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Bracelets")
        var bracelets: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Necklaces")
        var necklaces: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Pearls")
        var pearls: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("Watches")
        var watches: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("BudgetSwitch")
        var budgetSwitch: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("DetailHeader")
        var detailHeader: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("RubyColors")
        var rubyColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("SapphireColors")
        var sapphireColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("MorganiteColors")
        var morganiteColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("TourmalineColors")
        var tourmalineColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("TopazColors")
        var topazColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ZirconColors")
        var zirconColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("SpinelColors")
        var spinelColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("JadeColors")
        var jadeColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("GarnetColors")
        var garnetColors: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ShapePairOption")
        var shapePairOption: SearchItem? = null

        @Expose
        @SerializedName("ShowContactButton")
        var showContactButton: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("HideColorSwitch")
        var hideColorSwitch: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("BuyInit")
        var buyInit: SearchItem? = null

        @Expose
        @SerializedName("ShowHeartsAndArrows")
        var showHeartsAndArrows: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("HideNotificationViewButtons")
        var hideNotificationViewButtons: SearchItem? = null

        @Expose
        @SerializedName("OrangeModeTitleText")
        var orangeModeTitleText: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ShoppingCart")
        var cart: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("BulkRequest")
        var bulkRequest: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("MeasurementSwitch")
        var measurementSwitch: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("HeartAndArrows")
        var heartsAndArrows: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("CustomCart")
        var customCart: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("DetailCustomTitle")
        var detailCustomTitle: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("RequestButtons")
        var requestButtons: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("BulkRequestButtons")
        var bulkRequestButtons: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ShowPersonalizationSection")
        var showPersonalizationSection: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("BrandSearchField")
        var brandSearchField: SearchItem? = null

        @Expose
        @SerializedName("LocationSupplier")
        var locationSupplier: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("InfoSection")
        var infoSection: SearchItem? = null

        @Expose
        @SerializedName("GrowthType")
        var growthType: SearchItem? = null

        @Expose
        @SerializedName("Ratio")
        var ratio: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("FavoriteCollectionHeader")
        var favoriteCollectionHeader: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("HideSupplierDetails")
        var hideSupplierDetails: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("SingleItemHeader")
        var singleItemHeader: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ProductNames")
        var productNames: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("FluorescenceTable")
        var fluorescenceTable: SearchItem? = null

        @Expose
        @SerializedName("SettingsOptions")
        var settingsOptions: SearchItem? = null

        @Expose
        @SerializedName("Setting_V_2")
        var settingsV2options: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("BuyInitiation")
        var buyInitiationLabels: SearchItem? = null

        /**
         * getSearchItemByName returns this field when asked for the name ask_question_input_field.
         */
        @JvmField
        @Expose
        @SerializedName("ask_question_public_form_input_field")
        var askQuestionPublicInput: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("maximum_expanded_request_item_count")
        var maximumExpandedRequestCount: SearchItem? = null

        @Expose
        @SerializedName("ShowCommentsInfo")
        var showCommentsAsInWhiteMode: SearchItem? = null

        @Expose
        @SerializedName("show_supplier_comments")
        var showSupplerComments: SearchItem? = null

        @Expose
        @SerializedName("HideAvailabilityIndicator")
        var hideAvailabilityIndicator: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("show_only_available_items")
        var showAvailableItem: SearchItem? = null

        @Expose
        @SerializedName("MaskSupplierEmail")
        var maskSupplierEmail: SearchItem? = null

        @Expose
        @SerializedName("show_total_price_label")
        var totalPriceLabel: SearchItem? = null

        @Expose
        @SerializedName("BulkActionsOptions")
        var bulkActionOptions: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("no_results")
        var no_results: SearchItem? = null

        @Expose
        @SerializedName("product_details")
        var productDetails: SearchItem? = null

        @Expose
        @SerializedName("request_comments")
        var requestComments: SearchItem? = null

        @Expose
        @SerializedName("tap_to_add_comment")
        var tapToAddComment: SearchItem? = null

        @Expose
        @SerializedName("notification_request_comments")
        var notificationRequestComments: SearchItem? = null

        @Expose
        @SerializedName("ParcelBuyInit")
        var parcelBuyInit: SearchItem? = null

        @Expose
        @SerializedName("CaratDecimalPlace")
        var caratDecimalPlace: SearchItem? = null

        @Expose
        @SerializedName("HomeBackButtonAction")
        var homeBackButtonAction: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("DisableWhiteLabelingJewelryTypeScreen")
        var disableWhiteLabelingJewelryTypeScreen: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("ProductHoldHour")
        var productHoldHour: SearchItem? = null

        @Expose
        @SerializedName("BuilderEngraveFonts")
        var builderEngraveFonts: SearchItem? = null

        @Expose
        @SerializedName("StoneFilter")
        var stoneFilter: SearchItem? = null

        @Expose
        @SerializedName("JewelryDetailMainStone")
        var jewelryDetailMainStone: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("QuoteInitiation")
        var quoteInitiationLabels: SearchItem? = null

        @Expose
        @SerializedName("item_detail_view_buttons")
        var itemDetailViewButtons: SearchItem? = null

        @Expose
        @SerializedName("Last_Refreshed")
        var lastRefreshedTime: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("QuoteInit")
        var quoteInit: SearchItem? = null

        @JvmField
        @Expose
        @SerializedName("SendQuoteButtons")
        var sendQuoteButtons: SearchItem? = null

        @Expose
        @SerializedName("ShapePairOptionWeb")
        var shapePairOptionWeb: SearchItem? = null

        @Expose
        @SerializedName("jewelry_builder_choose_stone")
        var jewelryBuilderChooseStone: SearchItem? = null

        /**
         * Returns the given item whenever it is non-null. Only a null item triggers a lookup by
         * name in the default menu for productType, so passing a stored menu's field yields that
         * field or the default's counterpart. Example: getSearchItem(null, "ProductNames",
         * "gemstone") returns the default gemstone menu's productNames; getSearchItem(null,
         * "Shape", "gemstone") returns null because that name is not mapped.
         */
        fun getSearchItem(searchItem: SearchItem?, name: String, productType: String): SearchItem? {
            return if (null == searchItem) getSearchItemByName(name, productType) else searchItem
        }

        /**
         * Reads from the default instance, never from this Menu. Seven names are matched as exact
         * strings and any other name returns null. An unknown productType resolves to the default
         * diamond menu, and the !! throws if the default JSON lacks the chosen product menu.
         */
        private fun getSearchItemByName(name: String, productType: String): SearchItem? {
            val menu = getProductMenu(productType)
            when (name) {
                "BulkActionsOptions" -> return menu!!.bulkActionOptions
                "SingleItemHeader" -> return menu!!.singleItemHeader
                "ParcelBuyInit" -> return menu!!.parcelBuyInit
                "BuyInitiation" -> return menu!!.buyInitiationLabels
                "ask_question_input_field" -> return menu!!.askQuestionPublicInput
                "ProductNames" -> return menu!!.productNames
                "LocationSupplier" -> return menu!!.locationSupplier
            }
            return null
        }

        /**
         * Reads every SearchItem in exactly the order writeToParcel writes it, so a new field must
         * go at the same position in both methods. SearchItem's class loader lets the framework
         * instantiate the stored class, and a null written by writeParcelable reads back as null.
         */
        constructor(`in`: Parcel) {
            shape = `in`.readParcelable(SearchItem::class.java.classLoader)
            fancy = `in`.readParcelable(SearchItem::class.java.classLoader)
            FancyColorIntensity = `in`.readParcelable(SearchItem::class.java.classLoader)
            FancyColorOvertone = `in`.readParcelable(SearchItem::class.java.classLoader)
            FancyHeaderItems = `in`.readParcelable(SearchItem::class.java.classLoader)
            Clarity = `in`.readParcelable(SearchItem::class.java.classLoader)
            Lab = `in`.readParcelable(SearchItem::class.java.classLoader)
            Color = `in`.readParcelable(SearchItem::class.java.classLoader)
            searchWheel = `in`.readParcelable(SearchItem::class.java.classLoader)
            detailsInfoView = `in`.readParcelable(SearchItem::class.java.classLoader)
            shareMail = `in`.readParcelable(SearchItem::class.java.classLoader)
            matchPair = `in`.readParcelable(SearchItem::class.java.classLoader)
            memoRequest = `in`.readParcelable(SearchItem::class.java.classLoader)
            detailsHeaderView = `in`.readParcelable(SearchItem::class.java.classLoader)
            resultList = `in`.readParcelable(SearchItem::class.java.classLoader)
            sortingFilters = `in`.readParcelable(SearchItem::class.java.classLoader)
            detailsCircleDial = `in`.readParcelable(SearchItem::class.java.classLoader)
            matchPairMenu = `in`.readParcelable(SearchItem::class.java.classLoader)
            reportNumber = `in`.readParcelable(SearchItem::class.java.classLoader)
            polish = `in`.readParcelable(SearchItem::class.java.classLoader)
            symmetry = `in`.readParcelable(SearchItem::class.java.classLoader)
            cut = `in`.readParcelable(SearchItem::class.java.classLoader)
            jewelryDetailHeader = `in`.readParcelable(SearchItem::class.java.classLoader)
            jewelryDetailSetting = `in`.readParcelable(SearchItem::class.java.classLoader)
            types = `in`.readParcelable(SearchItem::class.java.classLoader)
            engagementRings = `in`.readParcelable(SearchItem::class.java.classLoader)
            weddingBands = `in`.readParcelable(SearchItem::class.java.classLoader)
            earrings = `in`.readParcelable(SearchItem::class.java.classLoader)
            bracelets = `in`.readParcelable(SearchItem::class.java.classLoader)
            necklaces = `in`.readParcelable(SearchItem::class.java.classLoader)
            pearls = `in`.readParcelable(SearchItem::class.java.classLoader)
            watches = `in`.readParcelable(SearchItem::class.java.classLoader)
            budgetSwitch = `in`.readParcelable(SearchItem::class.java.classLoader)
            detailHeader = `in`.readParcelable(SearchItem::class.java.classLoader)
            rubyColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            sapphireColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            morganiteColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            tourmalineColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            topazColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            zirconColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            spinelColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            jadeColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            garnetColors = `in`.readParcelable(SearchItem::class.java.classLoader)
            shapePairOption = `in`.readParcelable(SearchItem::class.java.classLoader)
            showContactButton = `in`.readParcelable(SearchItem::class.java.classLoader)
            hideColorSwitch = `in`.readParcelable(SearchItem::class.java.classLoader)
            buyInit = `in`.readParcelable(SearchItem::class.java.classLoader)
            showHeartsAndArrows = `in`.readParcelable(SearchItem::class.java.classLoader)
            hideNotificationViewButtons = `in`.readParcelable(SearchItem::class.java.classLoader)
            orangeModeTitleText = `in`.readParcelable(SearchItem::class.java.classLoader)
            cart = `in`.readParcelable(SearchItem::class.java.classLoader)
            bulkRequest = `in`.readParcelable(SearchItem::class.java.classLoader)
            measurementSwitch = `in`.readParcelable(SearchItem::class.java.classLoader)
            heartsAndArrows = `in`.readParcelable(SearchItem::class.java.classLoader)
            customCart = `in`.readParcelable(SearchItem::class.java.classLoader)
            detailCustomTitle = `in`.readParcelable(SearchItem::class.java.classLoader)
            requestButtons = `in`.readParcelable(SearchItem::class.java.classLoader)
            bulkRequestButtons = `in`.readParcelable(SearchItem::class.java.classLoader)
            showPersonalizationSection = `in`.readParcelable(SearchItem::class.java.classLoader)
            brandSearchField = `in`.readParcelable(SearchItem::class.java.classLoader)
            locationSupplier = `in`.readParcelable(SearchItem::class.java.classLoader)
            infoSection = `in`.readParcelable(SearchItem::class.java.classLoader)
            growthType = `in`.readParcelable(SearchItem::class.java.classLoader)
            ratio = `in`.readParcelable(SearchItem::class.java.classLoader)
            favoriteCollectionHeader = `in`.readParcelable(SearchItem::class.java.classLoader)
            hideSupplierDetails = `in`.readParcelable(SearchItem::class.java.classLoader)
            singleItemHeader = `in`.readParcelable(SearchItem::class.java.classLoader)
            productNames = `in`.readParcelable(SearchItem::class.java.classLoader)
            fluorescenceTable = `in`.readParcelable(SearchItem::class.java.classLoader)
            settingsOptions = `in`.readParcelable(SearchItem::class.java.classLoader)
            settingsV2options = `in`.readParcelable(SearchItem::class.java.classLoader)
            buyInitiationLabels = `in`.readParcelable(SearchItem::class.java.classLoader)
            askQuestionPublicInput = `in`.readParcelable(SearchItem::class.java.classLoader)
            maximumExpandedRequestCount = `in`.readParcelable(SearchItem::class.java.classLoader)
            showCommentsAsInWhiteMode = `in`.readParcelable(SearchItem::class.java.classLoader)
            showSupplerComments = `in`.readParcelable(SearchItem::class.java.classLoader)
            hideAvailabilityIndicator = `in`.readParcelable(SearchItem::class.java.classLoader)
            showAvailableItem = `in`.readParcelable(SearchItem::class.java.classLoader)
            maskSupplierEmail = `in`.readParcelable(SearchItem::class.java.classLoader)
            totalPriceLabel = `in`.readParcelable(SearchItem::class.java.classLoader)
            bulkActionOptions = `in`.readParcelable(SearchItem::class.java.classLoader)
            no_results = `in`.readParcelable(SearchItem::class.java.classLoader)
            productDetails = `in`.readParcelable(SearchItem::class.java.classLoader)
            requestComments = `in`.readParcelable(SearchItem::class.java.classLoader)
            tapToAddComment = `in`.readParcelable(SearchItem::class.java.classLoader)
            notificationRequestComments = `in`.readParcelable(SearchItem::class.java.classLoader)
            parcelBuyInit = `in`.readParcelable(SearchItem::class.java.classLoader)
            caratDecimalPlace = `in`.readParcelable(SearchItem::class.java.classLoader)
            homeBackButtonAction = `in`.readParcelable(SearchItem::class.java.classLoader)
            disableWhiteLabelingJewelryTypeScreen = `in`.readParcelable(
                SearchItem::class.java.classLoader
            )
            productHoldHour = `in`.readParcelable(SearchItem::class.java.classLoader)
            builderEngraveFonts = `in`.readParcelable(SearchItem::class.java.classLoader)
            stoneFilter = `in`.readParcelable(SearchItem::class.java.classLoader)
            jewelryDetailMainStone = `in`.readParcelable(SearchItem::class.java.classLoader)
            quoteInitiationLabels = `in`.readParcelable(SearchItem::class.java.classLoader)
            itemDetailViewButtons = `in`.readParcelable(SearchItem::class.java.classLoader)
            lastRefreshedTime = `in`.readParcelable(SearchItem::class.java.classLoader)
            quoteInit = `in`.readParcelable(SearchItem::class.java.classLoader)
            sendQuoteButtons = `in`.readParcelable(SearchItem::class.java.classLoader)
            shapePairOptionWeb = `in`.readParcelable(SearchItem::class.java.classLoader)
            jewelryBuilderChooseStone = `in`.readParcelable(SearchItem::class.java.classLoader)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes every field as a nullable parcelable and passes flags through to each SearchItem.
         * This order is the layout the Parcel constructor above depends on.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(shape, flags)
            dest.writeParcelable(fancy, flags)
            dest.writeParcelable(FancyColorIntensity, flags)
            dest.writeParcelable(FancyColorOvertone, flags)
            dest.writeParcelable(FancyHeaderItems, flags)
            dest.writeParcelable(Clarity, flags)
            dest.writeParcelable(Lab, flags)
            dest.writeParcelable(Color, flags)
            dest.writeParcelable(searchWheel, flags)
            dest.writeParcelable(detailsInfoView, flags)
            dest.writeParcelable(shareMail, flags)
            dest.writeParcelable(matchPair, flags)
            dest.writeParcelable(memoRequest, flags)
            dest.writeParcelable(detailsHeaderView, flags)
            dest.writeParcelable(resultList, flags)
            dest.writeParcelable(sortingFilters, flags)
            dest.writeParcelable(detailsCircleDial, flags)
            dest.writeParcelable(matchPairMenu, flags)
            dest.writeParcelable(reportNumber, flags)
            dest.writeParcelable(polish, flags)
            dest.writeParcelable(symmetry, flags)
            dest.writeParcelable(cut, flags)
            dest.writeParcelable(jewelryDetailHeader, flags)
            dest.writeParcelable(jewelryDetailSetting, flags)
            dest.writeParcelable(types, flags)
            dest.writeParcelable(engagementRings, flags)
            dest.writeParcelable(weddingBands, flags)
            dest.writeParcelable(earrings, flags)
            dest.writeParcelable(bracelets, flags)
            dest.writeParcelable(necklaces, flags)
            dest.writeParcelable(pearls, flags)
            dest.writeParcelable(watches, flags)
            dest.writeParcelable(budgetSwitch, flags)
            dest.writeParcelable(detailHeader, flags)
            dest.writeParcelable(rubyColors, flags)
            dest.writeParcelable(sapphireColors, flags)
            dest.writeParcelable(morganiteColors, flags)
            dest.writeParcelable(tourmalineColors, flags)
            dest.writeParcelable(topazColors, flags)
            dest.writeParcelable(zirconColors, flags)
            dest.writeParcelable(spinelColors, flags)
            dest.writeParcelable(jadeColors, flags)
            dest.writeParcelable(garnetColors, flags)
            dest.writeParcelable(shapePairOption, flags)
            dest.writeParcelable(showContactButton, flags)
            dest.writeParcelable(hideColorSwitch, flags)
            dest.writeParcelable(buyInit, flags)
            dest.writeParcelable(showHeartsAndArrows, flags)
            dest.writeParcelable(hideNotificationViewButtons, flags)
            dest.writeParcelable(orangeModeTitleText, flags)
            dest.writeParcelable(cart, flags)
            dest.writeParcelable(bulkRequest, flags)
            dest.writeParcelable(measurementSwitch, flags)
            dest.writeParcelable(heartsAndArrows, flags)
            dest.writeParcelable(customCart, flags)
            dest.writeParcelable(detailCustomTitle, flags)
            dest.writeParcelable(requestButtons, flags)
            dest.writeParcelable(bulkRequestButtons, flags)
            dest.writeParcelable(showPersonalizationSection, flags)
            dest.writeParcelable(brandSearchField, flags)
            dest.writeParcelable(locationSupplier, flags)
            dest.writeParcelable(infoSection, flags)
            dest.writeParcelable(growthType, flags)
            dest.writeParcelable(ratio, flags)
            dest.writeParcelable(favoriteCollectionHeader, flags)
            dest.writeParcelable(hideSupplierDetails, flags)
            dest.writeParcelable(singleItemHeader, flags)
            dest.writeParcelable(productNames, flags)
            dest.writeParcelable(fluorescenceTable, flags)
            dest.writeParcelable(settingsOptions, flags)
            dest.writeParcelable(settingsV2options, flags)
            dest.writeParcelable(buyInitiationLabels, flags)
            dest.writeParcelable(askQuestionPublicInput, flags)
            dest.writeParcelable(maximumExpandedRequestCount, flags)
            dest.writeParcelable(showCommentsAsInWhiteMode, flags)
            dest.writeParcelable(showSupplerComments, flags)
            dest.writeParcelable(hideAvailabilityIndicator, flags)
            dest.writeParcelable(showAvailableItem, flags)
            dest.writeParcelable(maskSupplierEmail, flags)
            dest.writeParcelable(totalPriceLabel, flags)
            dest.writeParcelable(bulkActionOptions, flags)
            dest.writeParcelable(no_results, flags)
            dest.writeParcelable(productDetails, flags)
            dest.writeParcelable(requestComments, flags)
            dest.writeParcelable(tapToAddComment, flags)
            dest.writeParcelable(notificationRequestComments, flags)
            dest.writeParcelable(parcelBuyInit, flags)
            dest.writeParcelable(caratDecimalPlace, flags)
            dest.writeParcelable(homeBackButtonAction, flags)
            dest.writeParcelable(disableWhiteLabelingJewelryTypeScreen, flags)
            dest.writeParcelable(productHoldHour, flags)
            dest.writeParcelable(builderEngraveFonts, flags)
            dest.writeParcelable(stoneFilter, flags)
            dest.writeParcelable(jewelryDetailMainStone, flags)
            dest.writeParcelable(quoteInitiationLabels, flags)
            dest.writeParcelable(itemDetailViewButtons, flags)
            dest.writeParcelable(lastRefreshedTime, flags)
            dest.writeParcelable(quoteInit, flags)
            dest.writeParcelable(sendQuoteButtons, flags)
            dest.writeParcelable(shapePairOptionWeb, flags)
            dest.writeParcelable(jewelryBuilderChooseStone, flags)
        }

        companion object {
            /**
             * createFromParcel hands the parcel to the positional constructor above.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Menu?> = object : Parcelable.Creator<Menu?> {
                override fun createFromParcel(`in`: Parcel): Menu? {
                    return Menu(`in`)
                }

                override fun newArray(size: Int): Array<Menu?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A selectable choice inside a SearchItem or another MenuItem; menuItems lets choices nest to
     * any depth in the JSON.
     */
    @Keep
    class MenuItem : Parcelable {
        @Expose
        @SerializedName("menu_items")
        var menuItems: ArrayList<MenuItem>? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("short_name")
        var shortName: String? = null

        @Expose
        @SerializedName("long_name")
        var longName: String? = null

        /**
         * Kept as text but sorted numerically by BY_ORDER, which requires it to be non-null and
         * parse as an Int.
         */
        @Expose
        @SerializedName("order")
        var order: String? = null

        @Expose
        @SerializedName("pricemodes")
        var priceModes: MutableList<String>? = null

        @Expose
        @SerializedName("input_type")
        var inputType: String? = null

        @Expose
        @SerializedName("description")
        var description: String? = null

        /**
         * Reads seven fields in the order writeToParcel writes them; priceModes uses
         * createStringArrayList to match writeStringList.
         */
        constructor(`in`: Parcel) {
            name = `in`.readString()
            shortName = `in`.readString()
            longName = `in`.readString()
            order = `in`.readString()
            priceModes = `in`.createStringArrayList()
            inputType = `in`.readString()
            description = `in`.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(shortName)
            dest.writeString(longName)
            dest.writeString(order)
            dest.writeStringList(priceModes)
            dest.writeString(inputType)
            dest.writeString(description)
        }

        companion object {
            /**
             * Static CREATOR for the framework, routing to the Parcel constructor.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<MenuItem?> = object : Parcelable.Creator<MenuItem?> {
                override fun createFromParcel(`in`: Parcel): MenuItem? {
                    return MenuItem(`in`)
                }

                override fun newArray(size: Int): Array<MenuItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Process-wide state: customMenu is the object handed out by getInstance, and
     * defaultCustomMenu caches the parsed default. Both stay set until clearInstance, or until
     * loadMenu reassigns customMenu. Saving a new menu to the database does not change them.
     */
    companion object {
        @JvmField
        var customMenu: CustomMenu? = null
        private var defaultCustomMenu: CustomMenu? = null
        /**
         * Product keys, used both as keys into allow_custom_menu_types and as the productType
         * values matched in getProductMenu.
         */
        private const val DIAMOND = "diamond"
        private const val LABGROWN_DIAMOND = "lab_grown_diamond"
        private const val JEWELRY = "jewelry"
        private const val GEMSTONE = "gemstone"
        private const val GLOBAL = "global"

        /**
         * Compares orders as integers, not strings. Example: orders "9" and "10" sort as 9 before
         * 10, whereas string comparison would put "10" first. A null order throws on !!, and text
         * that is not an integer throws NumberFormatException from toInt.
         */
        @JvmField
        val BY_ORDER: Comparator<MenuItem> =
            Comparator { menuItem1, menuItem2 -> menuItem1.order!!.toInt().compareTo(menuItem2.order!!.toInt()) }

        /**
         * On first use it tries the database through loadMenu. If nothing is stored, it caches the
         * default instance itself, so later calls return that same object (isDefaultMenu true)
         * even after a menu is saved, until clearInstance resets it. A non-null customMenu,
         * whether set here or assigned through the public field, is returned without reading the
         * database.
         */
        @JvmStatic
        fun getInstance(): CustomMenu? {
            if (customMenu == null) {
                loadMenu()
                if (customMenu == null) {
                    customMenu = getDefaultCustomMenu()
                }
            }
            return customMenu
        }

        /**
         * Parses the bundled default JSON once and caches the result, keeping the raw text in
         * response and marking it with isDefaultMenu. After clearInstance the next call parses the
         * JSON again and yields a new instance, so references held from before are no longer the
         * cached one.
         */
        @JvmStatic
        fun getDefaultCustomMenu(): CustomMenu? {
            if (defaultCustomMenu == null) {
                val data = SearchCustomizationDefaultJson.getInstance()
                defaultCustomMenu = ClassUtils.gson.fromJson(data, CustomMenu::class.java)
                defaultCustomMenu!!.response = data
                defaultCustomMenu!!.isDefaultMenu = true
            }
            return defaultCustomMenu
        }

        /**
         * Reads the stored row and replaces it with a fresh object parsed from its response
         * string, so the result's menus come from that JSON text. customMenu is assigned in every
         * case: with no stored row it becomes null and null is returned, and getInstance then
         * falls back to the default.
         */
        @JvmStatic
        fun loadMenu(): CustomMenu? {
            customMenu = DataModule.getAppDatabase()!!.customMenuDao()!!.customMenu
            if (customMenu != null) {
                customMenu = ClassUtils.gson
                    .fromJson(customMenu!!.response, CustomMenu::class.java)
                return customMenu
            }
            return null
        }

        /**
         * Drops both caches and calls the DAO's delete(), the same call saveMenu makes before
         * inserting. The next getInstance runs loadMenu again and, if that yields nothing,
         * reparses the default JSON.
         */
        @JvmStatic
        fun clearInstance() {
            customMenu = null
            defaultCustomMenu = null
            DataModule.getAppDatabase()!!.customMenuDao()!!.delete()
        }

        /**
         * Get default menu by product type
         *
         * @param productType product type
         * @return the given product of menu
         */
        @JvmStatic
        private fun getProductMenu(productType: String): Menu? {
            // Always reads the default instance, never the stored menu. The four product keys
            // select a menu; any other value, including the global key, falls through to the
            // default diamond menu.
            when (productType) {
                JEWELRY -> return getDefaultCustomMenu()!!.jewelry
                LABGROWN_DIAMOND -> return getDefaultCustomMenu()!!.labgrown
                DIAMOND -> return getDefaultCustomMenu()!!.diamond
                GEMSTONE -> return getDefaultCustomMenu()!!.gemstone
            }
            return getDefaultCustomMenu()!!.diamond
        }

        /**
         * Finds key among the searchWheel items of the default menu for productType and returns
         * the first match's child list. TextUtils.equals treats two nulls as equal, so a null key
         * matches an item whose name is null. No match gives an empty list, while a match without
         * children gives null. The !! chain throws if the product menu, its searchWheel or its
         * item list is missing.
         */
        @JvmStatic
        fun getDefaultData(key: String?, productType: String): List<MenuItem>? {
            val menu = getProductMenu(productType)
            for (menuItem in menu!!.searchWheel!!.menuItems!!) {
                if (TextUtils.equals(key, menuItem.name)) {
                    return menuItem.menuItems
                }
            }
            return emptyList()
        }
    }

    /**
     * Reads the stored row from the database on every access, not the cached customMenu, and falls
     * back to the default JSON text when nothing is stored. It returns the Global object of that
     * JSON and does not depend on which instance it is called on.
     */
    val globalJsonObject: JsonObject?
        get() {
            val customMenu = DataModule.getAppDatabase()!!.customMenuDao()!!.customMenu
            val response: String? = if (customMenu != null) customMenu.response
            else SearchCustomizationDefaultJson.getInstance()
            // Malformed JSON throws JsonSyntaxException. A null response makes fromJson return
            // null, and a missing Global key makes get return null; each of these then raises
            // NullPointerException on the next call. Both exceptions are printed and the getter
            // returns null.
            try {
                return ClassUtils.gson.fromJson(response, JsonObject::class.java)
                    .get("Global").asJsonObject
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            return null
        }
}
