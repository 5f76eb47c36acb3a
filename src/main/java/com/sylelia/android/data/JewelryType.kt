/*
 * Models one node of a menu tree read from JSON, with a name, icon, search key, order and optional
 * subtypes of the same class. Selection is a local flag. isAnySelected walks the whole tree, while
 * isSubTypeSelected looks one level down.
 */
package com.sylelia.android.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class JewelryType {

    @Expose
    @SerializedName("id")
    var id = 0

    @JvmField
    @Expose
    @SerializedName("name")
    var name: String? = null

    @JvmField
    @Expose
    @SerializedName("icon")
    var icon: Icon? = null

    @JvmField
    @Expose
    @SerializedName("search_key")
    var searchKey: String? = null

    @Expose
    @SerializedName("order")
    var order = 0

    @JvmField
    @Expose
    @SerializedName("sub_types")
    var subtypes: ArrayList<JewelryType>? = null

    @JvmField
    var isSelected = false

    fun setCurrentSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    // A type with subtypes counts as selected only through its subtypes.
    fun isAnySelected(): Boolean {
        if (subtypes != null && subtypes!!.isNotEmpty()) {
            isSelected = false
            for (item in subtypes!!) {
                if (item.isAnySelected()) {
                    return true
                }
            }
        }
        return isSelected
    }

    /**
     * Reads only the direct children's flags without recursing. A selected grandchild under an
     * unselected child gives false here but true from isAnySelected.
     */
    fun isSubTypeSelected(): Boolean {
        if (subtypes != null && subtypes!!.isNotEmpty()) {
            for (item in subtypes!!) {
                if (item.isSelected) return true
            }
        }
        return false
    }

    fun toggleSelection() {
        isSelected = !this.isSelected
    }

    inner class Icon {
        @Expose
        @SerializedName("svg_icon_url")
        var svg: String? = null

        @JvmField
        @Expose
        @SerializedName("png_icon_url")
        var png: String? = null
    }
}
