/*
 * Filters and sorts menu items by price mode and product type, and wraps database and deep-link
 * helpers. Each filter turns the integer price mode into a colour name through getPriceModeString,
 * keeps items whose priceModes contains that name, and orders the result with CustomMenu.BY_ORDER.
 * The configuration, collection and hamburger-menu helpers all fetch their DAO through
 * DataModule.getAppDatabase, so DataModule.init must have run. Other helpers parse extra item
 * attributes from JSON, pull a saved search out of deep links and fill a discount entry for
 * diamond rows.
 */
package com.sylelia.android.data

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sylelia.android.data.CustomMenu.MenuItem
import com.sylelia.android.data.CustomMenu.SearchItem
import com.sylelia.android.data.DataModule.getAppDatabase
import com.sylelia.android.data.dao.CollectionDao
import com.sylelia.android.data.dao.ConfigurationDao
import com.sylelia.android.data.dao.HamburgerMenuDao
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Collections

object DataUtils {

    /**
     * Returns the items visible in the given price mode whose names belong to the search wheel of
     * productType, sorted by order. A null list gives an empty result, while a null element or
     * null priceModes throws. An unknown productType matches no item, so the result is empty.
     */
    fun filterSearchWheelItems(
        sourceList: List<MenuItem?>?,
        productType: String,
        priceMode: Int
    ): kotlin.collections.Collection<MenuItem> {
        val priceModeString = getPriceModeString(priceMode)
        val filteredList = ArrayList<MenuItem>()
        if (sourceList == null) return filteredList
        for (menuItem in sourceList) {
            if (menuItem!!.priceModes!!.contains(priceModeString)) {
                if (filterSearchWheelItems(menuItem, productType)) {
                    filteredList.add(menuItem)
                }
            }
        }
        Collections.sort(filteredList, CustomMenu.BY_ORDER)
        return filteredList
    }

    private fun filterSearchWheelItems(menuItem: MenuItem, productType: String): Boolean {
        // Dispatches on the exact product type string, so any other spelling, such as "Diamond",
        // falls through to false.
        when (productType) {
            "diamond" -> {
                return isDiamondSearchWheelItem(menuItem)
            }
            "gemstone" -> {
                return isGemstoneSearchWheelItem(menuItem)
            }
            "jewelry" -> {
                return isJewelrySearchWheelItem(menuItem)
            }
            "lab_grown_diamond" -> {
                return isLabGrownSearchWheelItem(menuItem)
            }
        }
        return false
    }

    /**
     * True only when nobody is signed in and the custom app is set up for private login with a
     * public home page.
     */
    @JvmStatic
    fun privateLoginWithPublicHomePageAndNoToken(): Boolean {

        val userAvailable = SignedUser.userAvailable()
        return !userAvailable && CustomSettings.customApp.isPrivateLoginAndPublicHomePage()
    }

    /**
     * Unlike the other filters, this one sorts sourceList itself before filtering. The caller's
     * list is reordered, and the result keeps that order.
     */
    @JvmStatic
    fun filteredMenuItemsOnPriceMode(
        sourceList: List<MenuItem?>?,
        priceMode: Int
    ): ArrayList<MenuItem> {
        val priceModeString: String = getPriceModeString(priceMode)
        val filteredList = ArrayList<MenuItem>()
        if (sourceList == null) return filteredList
        Collections.sort(sourceList, CustomMenu.BY_ORDER)
        filteredList.clear()
        for (menuItem in sourceList) {
            if (menuItem!!.priceModes!!.contains(priceModeString)) filteredList.add(
                menuItem
            )
        }
        return filteredList
    }

    private fun isDiamondSearchWheelItem(menuItem: MenuItem): Boolean {
        // Names are matched exactly and case-sensitively, so "Tier w" only matches that lowercase
        // spelling.
        when (menuItem.name) {
            "Budget W",
            "Color W",
            "Carat W",
            "Argyle W",
            "Shape W",
            "Tier w",
            "FancyColor W",
            "Clarity W",
            "Location W",
            "Loc/Sup W",
            "Measurements W",
            "H&A W",
            "Cps W",
            "Lab W",
            "Fluor W",
            "More W" -> return true
            else -> return false
        }
    }

    private fun isLabGrownSearchWheelItem(menuItem: MenuItem): Boolean {
        // Same set as the diamond wheel, except that "Argyle W" is left out.
        when (menuItem.name) {
            "Budget W",
            "Color W",
            "Carat W",
            "Shape W",
            "Tier w",
            "FancyColor W",
            "Clarity W",
            "Location W",
            "Loc/Sup W",
            "Measurements W",
            "H&A W",
            "Cps W",
            "Lab W",
            "Fluor W",
            "More W" -> return true
            else -> return false
        }
    }

    private fun isGemstoneSearchWheelItem(menuItem: MenuItem): Boolean {
        // The gemstone wheel has no colour or clarity entries but adds origin, quality grade, type
        // and treatments.
        when (menuItem.name) {
            "Carat W",
            "Origin W",
            "Location W",
            "Loc/Sup W",
            "Shape W",
            "QualityGrade W",
            "Type W",
            "Treatments W",
            "Budget W",
            "Measurements W",
            "Lab W" -> return true
            else -> return false
        }
    }

    private fun isJewelrySearchWheelItem(menuItem: MenuItem): Boolean {
        // "Type W" also appears in the gemstone set, so such an item passes for both product
        // types.
        when (menuItem.name) {
            "Budget W",
            "Carat W",
            "Metal W",
            "Brands W",
            "Location W",
            "Loc/Sup W",
            "Stone W",
            "Type W" -> return true
            else -> return false
        }
    }

    /**
     * Same filter as filterMenuItemsWithoutAcceptedTerms, but for a list whose elements are
     * non-null; items with null priceModes still throw.
     */
    @JvmStatic
    fun filterItemsOnPriceMode(
        menuItems: ArrayList<MenuItem>?,
        priceMode: Int
    ): ArrayList<MenuItem> {
        val priceModeString = getPriceModeString(priceMode)
        val filteredList = ArrayList<MenuItem>()
        if (menuItems == null) return filteredList
        for (menuItem in menuItems) {
            if (menuItem.priceModes!!.contains(priceModeString)) filteredList.add(
                menuItem
            )
        }
        Collections.sort(filteredList, CustomMenu.BY_ORDER)
        return filteredList
    }

    /**
     * Returns the short names of the search item's menu items that are visible in this price mode,
     * in BY_ORDER order. For example, with PriceMode.GREEN, items whose priceModes hold "green"
     * keep their shortName and the rest are dropped. A null searchItem gives an empty array.
     */
    @JvmStatic
    fun filterItemsOnPriceMode(searchItem: SearchItem?, priceMode: Int): Array<String?> {
        val priceModeString = getPriceModeString(priceMode)
        if (searchItem == null) return arrayOfNulls(0)
        val menuItems = searchItem.menuItems
        // The sort runs on the search item's own list, so its stored order changes as a side
        // effect.
        Collections.sort(menuItems, CustomMenu.BY_ORDER)
        val filteredList = ArrayList<String?>()
        for (menuItem in menuItems!!) {
            if (menuItem.priceModes!!.contains(priceModeString)) filteredList.add(
                menuItem.shortName
            )
        }
        return filteredList.toTypedArray<String?>()
    }

    /**
     * Keeps an item only if it is visible in the price mode and its name appears in acceptedItems,
     * compared exactly.
     */
    @JvmStatic
    fun filterMenuItems(
        sourceList: List<MenuItem?>?,
        priceMode: Int,
        acceptedItems: Array<String?>
    ): ArrayList<MenuItem> {
        val priceModeString = getPriceModeString(priceMode)
        val filteredList = ArrayList<MenuItem>()
        if (sourceList == null) return filteredList
        for (menuItem in sourceList) {
            if (menuItem!!.priceModes!!.contains(priceModeString) && acceptedItems.contains(menuItem.name)) filteredList.add(
                menuItem
            )
        }
        Collections.sort(filteredList, CustomMenu.BY_ORDER)
        return filteredList
    }

    /**
     * Performs no name check, so this behaves like filterMenuItems with every name accepted.
     */
    @JvmStatic
    fun filterMenuItemsWithoutAcceptedTerms(
        sourceList: List<MenuItem?>?,
        priceMode: Int
    ): ArrayList<MenuItem> {
        val priceModeString = getPriceModeString(priceMode)
        val filteredList = ArrayList<MenuItem>()
        if (sourceList == null) return filteredList
        for (menuItem in sourceList) {
            if (menuItem!!.priceModes!!.contains(priceModeString)) filteredList.add(
                menuItem
            )
        }
        Collections.sort(filteredList, CustomMenu.BY_ORDER)
        return filteredList
    }

    @kotlin.jvm.JvmStatic
    fun setDiscountForDiamonds(
        arrayMap: LinkedHashMap<String?, String?>,
        discountKey: String?,
        item: Item,
        discount: String?
    ) {
        // Fancy items get a blank placeholder entry instead of a discount
        if (item.is_fancy) {
            // Every fancy item writes the same key, so the map holds at most one placeholder
            // however many fancy items pass through.
            arrayMap["  "] = "   "
        } else {
            // Non-fancy items store the discount under discountKey, formatted by
            // StringUtils.hyphenFormattedValueWithSpace.
            arrayMap[discountKey] = StringUtils.hyphenFormattedValueWithSpace(discount)
        }
    }

    @JvmStatic
    fun getItemVisibility(searchItem: SearchItem, priceMode: Int): Boolean {
        // Checks the search item's own priceModes, not those of its child menu items.
        val priceModeString = getPriceModeString(priceMode)
        return searchItem.priceModes!!.contains(priceModeString)
    }

    @JvmStatic
    fun insertConfiguration(configuration: Configuration?) {
        // Throws if the database or the DAO is null, unlike getHamburgerMenu.
        val configurationDao: ConfigurationDao = getAppDatabase()!!.configurationDao()!!
        configurationDao.insertConfiguration(configuration)
    }

    @JvmStatic
    fun insertCollection(collection: Collection?) {
        val collectionDao: CollectionDao = getAppDatabase()!!.collectionDao()!!
        collectionDao.insertCollection(collection)
    }

    @JvmStatic
    fun getHamburgerMenu(): HamburgerMenu? {
        // Returns null instead of throwing when the database or the DAO is missing.
        val appDatabase = getAppDatabase()
        if (appDatabase != null) {
            val hamburgerMenuDao: HamburgerMenuDao? = appDatabase.hamburgerMenuDao()
            if (hamburgerMenuDao != null) {
                return hamburgerMenuDao.getHamburgerMenu()
            }
        }
        return null
    }

    @JvmStatic
    fun deleteHamburgerMenu() {
        val hamburgerMenuDao: HamburgerMenuDao = getAppDatabase()!!.hamburgerMenuDao()!!
        hamburgerMenuDao.delete()
    }

    @JvmStatic
    fun insertHamburgerMenu(hamburgerMenu: HamburgerMenu?) {
        val hamburgerMenuDao: HamburgerMenuDao = getAppDatabase()!!.hamburgerMenuDao()!!
        hamburgerMenuDao.insert(hamburgerMenu)
    }

    /**
     * Turns a JSON object string into form-style keys. For example, {"color":"red","size":2} gives
     * additional_attributes[color] mapped to "red" and additional_attributes[size] mapped to 2,
     * with values kept as Gson JsonElement objects. Null input, malformed JSON, or JSON that is
     * not an object, such as an array, yields an empty map.
     */
    @JvmStatic
    fun setUpAdditionalAttributes(itemAttributes: String?): HashMap<String, Any> {
        val attributes = HashMap<String, Any>()
        if (itemAttributes != null) {
            // Parse the string as JSON; malformed input yields no attributes
            val jsonObjectAttributes = try {
                Gson().fromJson(itemAttributes, JsonElement::class.java)
            } catch (e: JsonParseException) {
                null
            }
            if (jsonObjectAttributes is JsonObject) {
                for (key in jsonObjectAttributes.keySet()) {
                    val value: JsonElement? = jsonObjectAttributes[key]
                    val newKey = "additional_attributes[$key]"
                    attributes[newKey] = value!!
                }
            }
        }
        return attributes
    }

    /**
     * Works out the saved-search string for a deep link, starting from the savedSearch argument.
     * deepLink is expected to carry a query, since a null query throws.
     */
    fun getSavedSearchDeepLink(deepLink: Uri, parentLink: Uri?, savedSearch: String?): String? {
        var savedSearch = savedSearch
        if (deepLink.encodedQuery!!.startsWith("saved_search")) {
            // If decoding fails, the exception is only printed and savedSearch keeps its previous
            // value.
            try {
                // The +1 skips the "=" after the key. A query "saved_search=shape%3Dround" leaves
                // "shape%3Dround", which URL decoding turns into "shape=round".
                val searchUri: Uri =
                    Uri.parse(deepLink.encodedQuery!!.substring("saved_search".length + 1))
                savedSearch = URLDecoder.decode(searchUri.toString(), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // When a parent link is given, its decoded saved_search parameter replaces any value found
        // above.
        if (parentLink != null) {
            val savedSearchParameter = Uri.parse(parentLink.encodedQuery).getQueryParameter("saved_search")
            savedSearch = Uri.decode(savedSearchParameter)
        }
        return savedSearch
    }

    @JvmStatic
    fun getPriceModeString(priceMode: Int): String {
        // PriceMode.GREEN maps to "green" and PriceMode.ORANGE to "orange". Every other value,
        // including unknown ones, maps to "white". These are the strings looked for in priceModes.
        var priceModeString = "white"
        when (priceMode) {
            PriceMode.GREEN -> priceModeString = "green"
            PriceMode.ORANGE -> priceModeString = "orange"
        }
        return priceModeString
    }

    @JvmStatic
    fun validateItemPrice(priceValue: Double, jewelry: Boolean): Boolean {
        // Only a strictly positive price counts as valid; 0.0, negatives and NaN give false.
        if (priceValue > 0) {
            return true
        }
        return false
    }
}
