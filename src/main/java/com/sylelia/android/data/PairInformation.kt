/*
 * Holds one pair entry's id, type, message, parent id, title, total price, stock number and image
 * list, filled from snake_case keys and carried through a Parcel. The private Parcel constructor
 * reads the same eight values, in the same order, that writeToParcel writes, and CREATOR calls it.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PairInformation: Parcelable {
    @SerializedName("pair_id")
    var pair_id: Int = 0

    @SerializedName("pair_type")
    var pair_type: String? = null

    @SerializedName("pair_message")
    var pair_message: String? = null

    @SerializedName("pair_parent_id")
    var pair_parent_id: Int = 0

    @SerializedName("pair_short_title")
    var pair_short_title: String? = null

    @SerializedName("pair_total_sales_price")
    var pair_total_sales_price: Double = 0.0

    @SerializedName("pair_image_url")
    var Pair_ImageUrl: ArrayList<PairImageUrl>? = null

    /**
     * Starts as an empty string when built in Kotlin, but JSON or a Parcel can still set it to
     * null.
     */
    @SerializedName("pair_stock_num")
    var pair_stock_num: String? = ""

    /* For Parcelable Model */
    private constructor(parcel: Parcel) {
        pair_id = parcel.readInt()
        pair_type = parcel.readString()
        pair_message = parcel.readString()
        pair_parent_id = parcel.readInt()
        pair_short_title = parcel.readString()
        pair_total_sales_price = parcel.readDouble()
        // readArrayList rebuilds each PairImageUrl through its class loader; a null list written
        // by writeList is read back as null.
        Pair_ImageUrl = parcel.readArrayList(PairImageUrl::class.java.classLoader) as ArrayList<PairImageUrl>?
        pair_stock_num = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pair_id)
        parcel.writeString(pair_type)
        parcel.writeString(pair_message)
        parcel.writeInt(pair_parent_id)
        parcel.writeString(pair_short_title)
        parcel.writeDouble(pair_total_sales_price)
        // writeList stores each element's class with it, so PairImageUrl must stay Parcelable for
        // the list to be read back.
        parcel.writeList(Pair_ImageUrl)
        parcel.writeString(pair_stock_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairInformation> = object : Parcelable.Creator<PairInformation> {
            override fun createFromParcel(`in`: Parcel): PairInformation? {
                return PairInformation(`in`)
            }

            override fun newArray(size: Int): Array<PairInformation?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
