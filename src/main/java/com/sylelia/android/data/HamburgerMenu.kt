/*
 * Gson model for a navigation menu: a list of items, each able to nest sub-items and carry custom
 * attributes and an icon, filled from the JSON keys named in SerializedName. BY_ORDER sorts items
 * by their nav_order value, and several CustomAttributes getters turn a null or empty string into
 * an empty string so callers need no null checks. The companion also holds fixed string constants
 * for callers to compare against.
 */
package com.sylelia.android.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HamburgerMenu {
    @JvmField
    @SerializedName("menus")
    @Expose
    var menus: ArrayList<HamburgerMenuItem?>? = null
    @JvmField
    var response: String? = null
    @JvmField
    var id = 0
    @JvmField
    var isDefaultMenu = false

    companion object {
        const val ADMIN_VIEW = "admin_view"
        const val AUCTIONS = "auctions"
        const val HEADER_VIEW = "header_view"
        const val SIGN_IN = "sign_in"
        const val SIGN_OUT = "sign_out"

        /**
         * Sorts ascending by order, e.g. orders 3, 1, 2 become 1, 2, 3; equal orders compare as 0,
         * so a stable sort keeps their input order.
         */
        @JvmField
        val BY_ORDER = Comparator<HamburgerMenuItem> { lhs, rhs -> lhs.order.compareTo(rhs.order) }
    }

    /**
     * One menu entry; subTypes holds child entries of the same type, so menus form a tree of any
     * depth.
     */
    class HamburgerMenuItem {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @JvmField
        @SerializedName("display_title")
        @Expose
        var displayTitle: String? = null

        @JvmField
        @SerializedName("custom_attributes")
        @Expose
        var customAttributes: CustomAttributes? = null

        @JvmField
        @SerializedName("sub_types")
        @Expose
        var subTypes: ArrayList<HamburgerMenuItem>? = null

        @JvmField
        @SerializedName("product_type")
        @Expose
        var product_type: String? = null

        /**
         * Stays 0 when nav_order is absent, so such items sort before any item with a positive
         * order.
         */
        @SerializedName("nav_order")
        @Expose
        var order = 0

        @JvmField
        @SerializedName("icon")
        @Expose
        var icon: Icon? = null
    }

    /**
     * Declared inner, so each instance is tied to an enclosing HamburgerMenu.
     */
    inner class CustomAttributes {
        @SerializedName("menu_type")
        @Expose
        var menuType: String? = null

        @JvmField
        @SerializedName("header_only")
        @Expose
        var headerOnly = false

        @SerializedName("expanded")
        @Expose
        var isExpanded = false

        @SerializedName("is_action_restricted")
        @Expose
        var isPrivateAction = false

        /**
         * Private, and read only through defaultSelectable.
         */
        @SerializedName("default_selection")
        @Expose
        private var defaultSelection = false

        @SerializedName("menu_selectable")
        @Expose
        var menu_selectable = false

        @SerializedName("menu_platform")
        @Expose
        private var menuPlatform: String? = null

        /**
         * Reads of action return an empty string in place of null or empty, while the stored field
         * can still be null.
         */
        @SerializedName("action")
        @Expose
        var action: String? = null
            get() = if (TextUtils.isEmpty(field)) {
                ""
            } else {
                field
            }

        @SerializedName("badge")
        @Expose
        private var badge: String? = null

        @SerializedName("nav_type")
        @Expose
        private var navType: String? = null

        @SerializedName("web_header_menu")
        @Expose
        private var webHeaderMenu = false
        /**
         * Same null-to-empty mapping as action; getBadge and getMenuPlatform below follow the same
         * rule.
         */
        fun getNavType(): String? {
            return if (TextUtils.isEmpty(navType)) {
                ""
            } else navType
        }

        fun setNavType(navType: String?) {
            this.navType = navType
        }

        fun getBadge(): String? {
            return if (TextUtils.isEmpty(badge)) {
                ""
            } else badge
        }

        fun setBadge(badge: String?) {
            this.badge = badge
        }

        fun getMenuPlatform(): String? {
            return if (TextUtils.isEmpty(menuPlatform)) {
                ""
            } else menuPlatform
        }

        fun setMenuPlatform(menuPlatform: String?) {
            this.menuPlatform = menuPlatform
        }

        fun defaultSelectable(): Boolean {
            return defaultSelection
        }
    }

    /**
     * Two image references for a menu item, either of which may be null.
     */
    class Icon {
        @SerializedName("png")
        @Expose
        var png: String? = null

        @SerializedName("svg")
        @Expose
        var svg: String? = null
    }
}
