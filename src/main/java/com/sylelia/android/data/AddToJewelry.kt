/*
 * Holds a popup title and its list of JewelryPopUpOption entries, filled from JSON by Gson and
 * passed between Android components as a Parcel. The Parcel constructor must read in the same
 * order that writeToParcel writes: title first, then options.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AddToJewelry() : Parcelable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("options")
    var options: ArrayList<JewelryPopUpOption>? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        // Uses JewelryPopUpOption's class loader to rebuild the list elements; a list written as
        // null comes back as null.
        options = parcel.readArrayList(JewelryPopUpOption::class.java.classLoader) as ArrayList<JewelryPopUpOption>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddToJewelry> {
        override fun createFromParcel(parcel: Parcel): AddToJewelry {
            return AddToJewelry(parcel)
        }

        override fun newArray(size: Int): Array<AddToJewelry?> {
            return arrayOfNulls(size)
        }
    }

}
