/*
 * Holds one configurator option value parsed from JSON and passes it between Android components as
 * a Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them. Any new field must be written and read at the same position in both. BY_ORDER sorts values
 * by ascending order.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Comparator

class ConfiguratorOptionValue() : Parcelable {
    // <editor-fold defaultstate="collapsed" desc="Getters/Setters">
    // <editor-fold defaultstate="collapsed" desc="Variables">
    @SerializedName("value")
    var value: String? = null
    @SerializedName("order")
    var order: Int = 0
    @SerializedName("label")
    var label: String? = null
    @SerializedName("icon_url")
    var iconUrl: String? = null
    @SerializedName("slug")
    var slug: String? = null
    /**
     * Has no SerializedName. It travels in the parcel as a byte, 1 for true and 0 for false.
     */
    var selected: Boolean = false
    @SerializedName("enabled")
    var stateEnable:Boolean? = false

    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        order = parcel.readInt()
        label = parcel.readString()
        iconUrl = parcel.readString()
        slug = parcel.readString()
        selected = parcel.readByte() != 0.toByte()
        // writeValue keeps a null stateEnable apart from false; anything read back that is not a
        // Boolean becomes null.
        parcel.readValue(Boolean::class.java.classLoader).also { stateEnable = if(it is Boolean) it else null
        }
    }

    // </editor-fold>
    // </editor-fold>
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(order)
        parcel.writeString(label)
        parcel.writeString(iconUrl)
        parcel.writeString(slug)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeValue(stateEnable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Treats null as false, so callers always get a plain boolean.
     */
    fun getStateEnable(): Boolean {return stateEnable == true}

    fun setStateEnable(state: Boolean) {stateEnable = state}

    companion object CREATOR : Parcelable.Creator<ConfiguratorOptionValue> {
        override fun createFromParcel(parcel: Parcel): ConfiguratorOptionValue {
            return ConfiguratorOptionValue(parcel)
        }

        override fun newArray(size: Int): Array<ConfiguratorOptionValue?> {
            return arrayOfNulls(size)
        }

        val BY_ORDER = Comparator<ConfiguratorOptionValue> { c1, c2 -> // Compare by order
            c1?.order?.let { c2?.order?.let { it1 -> Integer.compare(it, it1) } }!!
        }
    }
}
