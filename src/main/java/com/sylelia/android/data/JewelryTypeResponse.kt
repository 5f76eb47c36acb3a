/*
 * Reads search menu settings: a list of types plus four sections (jewelry, diamond, lab-grown
 * diamond and gemstone). Each section is a StockItem whose customSearchMenu is a list of
 * JewelryType trees. getSampleResponse parses a fixed JSON string with a new default Gson. That
 * means the @Expose markers have no effect there, and every field, annotated or not, is filled
 * through its serialized name.
 */
package com.sylelia.android.data

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class JewelryTypeResponse {
    /**
     * Filled from the types key. The string in getSampleResponse has no such key, so this stays
     * null in that result.
     */
    @Expose
    @SerializedName(value = "types")
    var jewelryTypes: ArrayList<JewelryType>? = null

    /**
     * Each section is null when its key is absent, so callers must check it before reading
     * customSearchMenu.
     */
    @JvmField
    @SerializedName(value = "jewelry")
    var jewelry: StockItem? = null

    @SerializedName(value = "diamond")
    var diamond: StockItem? = null

    @SerializedName(value = "lab_grown_diamond")
    var lab_grown_diamond: StockItem? = null

    @SerializedName(value = "gemstone")
    var gemstone: StockItem? = null

    /**
     * Wraps only the menu list. A section object without custom_search_menu yields a StockItem
     * whose list is null.
     */
    class StockItem {
        @JvmField
        @SerializedName(value = "custom_search_menu")
        var customSearchMenu: ArrayList<JewelryType>? = null

    }

    companion object {
        /**
         * Parses the string below anew on every call, so each call returns a separate tree and
         * selection flags set on one result do not carry into the next.
         */
        fun getSampleResponse(): JewelryTypeResponse {
            // Every top-level entry in the four sections carries sub_types, while every sub-entry
            // lacks that key and so parses with subtypes null. Order values are kept as given, and
            // nothing here sorts by them. For example, the jewelry section's three entries have
            // order 1, 0, 0 and stay in that sequence. Several icons have both URLs null, which
            // parse to null svg and png.
            val inputseq = "{\"jewelry\":{\"custom_search_menu\":[{\"id\":30,\"name\":\"mangalsutra\",\"icon\":{\"svg_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/svg_icon\\/30\\/call_mobile.svg\",\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/30\\/1_2x.png\"},\"search_key\":\"mangalsutra\",\"order\":1,\"sub_types\":[{\"id\":33,\"name\":\"mangalsutra diamond\",\"icon\":{\"svg_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/svg_icon\\/33\\/call_text.svg\",\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/33\\/3_2x.png\"},\"search_key\":\"mangalsutra diamond\",\"order\":1},{\"id\":50,\"name\":\"mangalsutra gold\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"Gold\",\"order\":2},{\"id\":51,\"name\":\"mangalsutra silver\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"silver\",\"order\":3},{\"id\":52,\"name\":\"mangalsutra indian\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"indian\",\"order\":4}]},{\"id\":34,\"name\":\"Sampleton\",\"icon\":{\"svg_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/svg_icon\\/34\\/call_mobile.svg\",\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/34\\/IMG_2099.PNG\"},\"search_key\":\"Sampleton\",\"order\":0,\"sub_types\":[{\"id\":35,\"name\":\"M\",\"icon\":{\"svg_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/svg_icon\\/35\\/call_office.svg\",\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/35\\/IMG_2101.PNG\"},\"search_key\":\"M\",\"order\":1},{\"id\":36,\"name\":\"A\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/36\\/IMG_2102.PNG\"},\"search_key\":\"A\",\"order\":2},{\"id\":37,\"name\":\"N\",\"icon\":{\"svg_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/svg_icon\\/37\\/artstation.svg\",\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/37\\/IMG_1877.PNG\"},\"search_key\":\"N\",\"order\":3},{\"id\":38,\"name\":\"U\",\"icon\":{\"svg_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/svg_icon\\/38\\/at.svg\",\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/38\\/IMG_1879.PNG\"},\"search_key\":\"U\",\"order\":4},{\"id\":39,\"name\":\"J\",\"icon\":{\"svg_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/svg_icon\\/39\\/audio-description.svg\",\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/39\\/IMG_7689.PNG\"},\"search_key\":\"J\",\"order\":5}]},{\"id\":53,\"name\":\"Bangle\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":\"https:\\/\\/cdn.example\\/uploads\\/custom_search_menu_type\\/png_icon\\/53\\/Screen_Shot_2019-10-18_at_4.11.50_PM.png\"},\"search_key\":\"bangle\",\"order\":0,\"sub_types\":[{\"id\":54,\"name\":\"indian bangle\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"ind bangle\",\"order\":0}]}]},\"diamond\":{\"custom_search_menu\":[{\"id\":40,\"name\":\"Northwind Gems\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"Northwind Gems\",\"order\":0,\"sub_types\":[{\"id\":41,\"name\":\"Diamond\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"Diamond\",\"order\":1},{\"id\":42,\"name\":\"Silver\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"Silver\",\"order\":2},{\"id\":43,\"name\":\"Platninum\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"Platninum\",\"order\":3}]}]},\"lab_grown_diamond\":{\"custom_search_menu\":[{\"id\":47,\"name\":\"labgrown\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"labgrown\",\"order\":1,\"sub_types\":[{\"id\":48,\"name\":\"labgrown1\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"labgrown1\",\"order\":1},{\"id\":49,\"name\":\"labgrown2\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"labgrown2\",\"order\":2}]}]},\"gemstone\":{\"custom_search_menu\":[{\"id\":44,\"name\":\"gemstone\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"gemstone\",\"order\":1,\"sub_types\":[{\"id\":45,\"name\":\"gemstone1\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"gemstone1\",\"order\":1},{\"id\":46,\"name\":\"gemstone2\",\"icon\":{\"svg_icon_url\":null,\"png_icon_url\":null},\"search_key\":\"gemstone2\",\"order\":2}]}]}}"
            // fromJson throws on malformed input. With this fixed string the outcome is the same
            // on every call.
            return Gson().fromJson(inputseq, JewelryTypeResponse::class.java)
        }
    }
}
