/*
 * Keeps the search wheel options for the current product type in one shared instance and answers
 * lookups on them. getButtons has to run first: it replaces the options with the menu's search
 * wheel items, filtered by product type and pricing mode, and fills the lateinit buttons from the
 * first ten. The lookups, the two visibility getters and heartSwitchAvailable read those stored
 * options, so they reflect the last getButtons call that had a search wheel.
 */
package com.sylelia.android.data

import android.text.TextUtils
import com.sylelia.android.data.CustomMenu.MenuItem

class SearchWheelCustomization {
    /**
     * Kept in the order the filter returns; only the first ten become buttons, and positions ten
     * and eleven matter to the visibility getters.
     */
    private val circleDialOptions = ArrayList<MenuItem>()

    lateinit var buttons: Array<String>
    /**
     * Starts as diamond and is replaced on every getButtons call, even when the menu has no search
     * wheel.
     */
    private var mCurrentProductType = "diamond"
    private fun setButtonOrder() {

        // The wheel shows at most the first ten options
        buttons = Array(Math.min(circleDialOptions.size, 10)) { "" }
        if (buttons.isEmpty()) {
            return
        }

        // An option without a long name keeps an empty string in its slot; for example 14 options
        // give 10 slots and 3 options give 3.
        for (i in buttons.indices) {
            if (circleDialOptions[i].longName != null) {
                try {
                    buttons[i] = circleDialOptions[i].longName ?: ""
                } catch (e: IndexOutOfBoundsException) {
                    continue
                } catch (e: NullPointerException) {
                    continue
                }
            }
        }
    }

    /**
     * Maps an option name to its long name; returns an empty string when no option matches.
     */
    fun getLongTitle(item: String?): String? {
        for (menuItem in circleDialOptions) {
            if (TextUtils.equals(menuItem.name, item)) {
                return menuItem.longName
            }
        }
        return ""
    }

    /**
     * Same lookup as getLongTitle, but returns the description.
     */
    fun getDescription(item: String?): String? {
        for (menuItem in circleDialOptions) {
            if (TextUtils.equals(menuItem.name, item)) {
                return menuItem.description
            }
        }
        return ""
    }

    /**
     * Reverse lookup: matches on the long name and returns the option's name, or an empty string
     * when none matches.
     */
    fun getUniqueKey(item: String?): String? {
        for (menuItem in circleDialOptions) {
            if (TextUtils.equals(menuItem.longName, item)) {
                return menuItem.name
            }
        }
        return ""
    }

    /**
     * Falls back to currentAnchor only when there are no options; otherwise it returns the first
     * option's name, and the !! throws if that name is null.
     */
    fun getAnchor(currentAnchor: String): String {
        return if (circleDialOptions.size == 0) {
            currentAnchor
        } else {
            return circleDialOptions[0].name!!
        }
    }

    companion object {
        private var searchWheelCustomization: SearchWheelCustomization? = null

        @JvmStatic
        val instance: SearchWheelCustomization
            get() {
                if (searchWheelCustomization == null) {
                    searchWheelCustomization = SearchWheelCustomization()
                }
                return searchWheelCustomization!!
            }
    }

    fun getButtons(
        menu: CustomMenu.Menu,
        productType: String,
        selectedPricing: Int
    ): Array<String> {
        mCurrentProductType = productType
        if (menu.searchWheel != null) {
            // Both lists are cleared only when a search wheel exists; without one, buttons become
            // empty but the old options stay for the lookups.
            circleDialOptions.clear()
            circleOptionList.clear()
            circleDialOptions.addAll(
                DataUtils.filterSearchWheelItems(
                    menu.searchWheel?.menuItems,
                    productType, selectedPricing
                )
            )
            setButtonOrder()
        } else {
            buttons = arrayOf()
        }
        return buttons
    }

    /**
     * Scratch list shared by the two visibility getters and rebuilt by each of them, so its
     * contents only mirror the options up to the last match found.
     */
    private var circleOptionList = ArrayList<String>()

    // Long name and description of "More W" when it sits right after the first ten options
    val moreButtonVisibility: Array<String>
        get() {
            // Example: with 12 options and More W at index 10 the getter returns its long name and
            // description; with More W at index 4, or with ten or fewer options, it returns an
            // empty array.
            if (circleDialOptions.size > 10) {
                circleOptionList.clear()
                for (i in 0..circleDialOptions.size - 1) {
                    // The !! throws for any option without a name that comes before the match.
                    circleOptionList.add(circleDialOptions[i].name!!)
                    if (TextUtils.equals(circleDialOptions[i].name, "More W")) {
                        // Index 10 is the eleventh option, the first one past the ten buttons.
                        // indexOf returns the first match, and this list is cleared above, so
                        // repeated calls do not append the names again.
                        return if (circleOptionList.indexOf(circleDialOptions[i].name) == 10) {
                            arrayOf(
                                circleDialOptions[i].longName!!,
                                circleDialOptions[i].description!!
                            )
                        } else {
                            arrayOf()
                        }
                    }
                }
            }
            return arrayOf()
        }

    // Long name and description of "Tier w" when it sits at the eleventh or twelfth position
    val tierButtonVisibility: Array<String>
        get() {
            if (circleDialOptions.size > 10) {
                circleOptionList.clear()
                for (i in 0..circleDialOptions.size - 1) {
                    circleOptionList.add(circleDialOptions[i].name!!)
                    if (TextUtils.equals(circleDialOptions[i].name, "Tier w")) {
                        val index = circleOptionList.indexOf(circleDialOptions[i].name)
                        // Tier w counts when it is the eleventh or twelfth option, for example
                        // index 11 in a list of 12.
                        return if (index == 10 || index == 11) {
                            arrayOf(
                                circleDialOptions[i].longName!!,
                                circleDialOptions[i].description!!
                            )
                        } else {
                            arrayOf()
                        }
                    }
                }
            }
            return arrayOf()
        }

    /**
     * Returns the matching option's own submenu, or the default data for it when that submenu is
     * null or empty; productType must then be non-null, and an unknown type gives an empty list.
     */
    fun getMenuItems(type: String?, productType: String?): List<MenuItem>? {
        for (circleDialOption in circleDialOptions) {
            if (TextUtils.equals(circleDialOption.name, type)) {
                return if (circleDialOption.menuItems == null || circleDialOption.menuItems!!.isEmpty()) {
                    CustomMenu.getDefaultData(type, productType!!)
                } else {
                    circleDialOption.menuItems
                }
            }
        }
        return listOf()
    }

    val currentProductType: String
        get() = mCurrentProductType

    /**
     * Only the first More W option is checked; its submenu, or the defaults when that is empty,
     * goes to itemVisibility, and false is returned when no More W option exists.
     */
    fun heartSwitchAvailable(selectedPricing: Int, productType: String?): Boolean {
        for (menuItem in circleDialOptions) {
            if (TextUtils.equals(menuItem.name, "More W")) {
                val menuItems = menuItem.menuItems
                return if (menuItems == null || menuItems.isEmpty()) {
                    itemVisibility(
                        selectedPricing,
                        CustomMenu.getDefaultData("More W", productType!!)!!
                    )
                } else {
                    itemVisibility(selectedPricing, menuItems)
                }
            }
        }
        return false
    }

    /**
     * True when a More Switch Group M W item, after its submenu is filtered by pricing mode,
     * contains Hearts and Arrows M W.
     */
    private fun itemVisibility(selectedPricing: Int, menuItems: List<MenuItem>): Boolean {
        for (menuItem in menuItems) {
            if (TextUtils.equals(menuItem.name, "More Switch Group M W")) {
                for (switchGroupMenuItems in DataUtils.filteredMenuItemsOnPriceMode(
                    menuItem.menuItems,
                    selectedPricing
                )) {
                    if (TextUtils.equals(
                            switchGroupMenuItems.name,
                            "Hearts and Arrows M W"
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
