/*
 * Carries membership details, filled by Gson, across Android components as a Parcelable. Its only
 * constructor takes a Parcel and is protected, so code outside the class hierarchy gets instances
 * through CREATOR or deserialization. The field order read in init must mirror writeToParcel
 * exactly.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JbtDetail protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("member_type")
    var memberType: String? = null

    @SerializedName("jbt_id")
    var jbtId = 0

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("info_text")
    var infoText: String? = null

    @SerializedName("web_url")
    var webUrl: String? = null

    @SerializedName("member_type_id")
    var memberTypeId = 0

    /**
     * Constructor
     *
     * @param parcel Parcel
     */
    init {
        // The read order is string, int, string, string, string, int; reordering either side
        // shifts every later value.
        memberType = parcel.readString()
        jbtId = parcel.readInt()
        iconUrl = parcel.readString()
        infoText = parcel.readString()
        webUrl = parcel.readString()
        memberTypeId = parcel.readInt()
    }

    /**
     * @param parcel @see android.os.Parcel
     * @param i      int
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(memberType)
        parcel.writeInt(jbtId)
        parcel.writeString(iconUrl)
        parcel.writeString(infoText)
        parcel.writeString(webUrl)
        parcel.writeInt(memberTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * This is used to regenerate the object.
         * All Parcelables must have a CREATOR that implements these two methods
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JbtDetail> = object : Parcelable.Creator<JbtDetail> {
            override fun createFromParcel(parcel: Parcel): JbtDetail {
                return JbtDetail(parcel)
            }

            // Returns an array of null slots for the framework to fill.
            override fun newArray(size: Int): Array<JbtDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
