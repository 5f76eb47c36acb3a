/*
 * Wraps one image URL read from the image_url key and passes it through a Parcel as a single
 * string.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PairImageUrl: Parcelable {
    @SerializedName("image_url")
    var image_url: String? = null

    /* For Parcelable Model */
    private constructor(parcel: Parcel) {
        image_url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairImageUrl> = object : Parcelable.Creator<PairImageUrl> {
            // Returns a new instance even though the type allows null.
            override fun createFromParcel(`in`: Parcel): PairImageUrl? {
                return PairImageUrl(`in`)
            }

            override fun newArray(size: Int): Array<PairImageUrl?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
