/*
 * Holds one gallery image's URL, its selection flag and its position, and lets Android pass it
 * between components as a Parcel. writeToParcel and the private Parcel constructor must handle the
 * three fields in the same order, because a Parcel carries no field names.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One image of an item (JSON "image_urls"), with whether it is the one selected in a gallery.
 */
class ImageUrl : Parcelable {
    var selected: Boolean = false

    @SerializedName("image_url")
    var imageUrl: String? = null

    var order: Int = 0

    constructor(selected: Boolean, imageUrl: String?, order: Int) {
        this.selected = selected
        this.imageUrl = imageUrl
        this.order = order
    }

    /* For Parcelable Model */
    private constructor(parcel: Parcel) {
        // A byte of 1 means selected, and any non-zero byte reads back as true.
        selected = parcel.readByte() != 0.toByte()
        imageUrl = parcel.readString()
        order = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrl> = object : Parcelable.Creator<ImageUrl> {
            override fun createFromParcel(`in`: Parcel): ImageUrl {
                return ImageUrl(`in`)
            }

            override fun newArray(size: Int): Array<ImageUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
