/*
 * Holds a from/to pair of string values that may be null and can be passed as a Parcel. The Parcel
 * constructor must read in the same order that writeToParcel writes: fromValue first, then
 * toValue.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

/**
 * This model class holds a from/to range of argyle values.
 */
class ArgyleRange() : Parcelable {
    var fromValue: String? = null

    var toValue: String? = null

    /**
     * Sets both ends at once; for example, ArgyleRange("1", "5") gives fromValue "1" and toValue
     * "5".
     */
    constructor(from: String?, to: String?) : this() {
        this.fromValue = from
        this.toValue = to
    }

    constructor(parcel: Parcel) : this() {
        fromValue = parcel.readString()
        toValue = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fromValue)
        dest.writeString(toValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArgyleRange> = object : Parcelable.Creator<ArgyleRange> {
            override fun createFromParcel(parcel: Parcel): ArgyleRange {
                return ArgyleRange(parcel)
            }

            override fun newArray(size: Int): Array<ArgyleRange?> {
                return arrayOfNulls(size)
            }
        }
    }

}
