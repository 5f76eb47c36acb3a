/*
 * Holds one terms-accepted flag that Gson fills from JSON and that Parcelable writes and reads as
 * a single byte.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UserAuction : Parcelable {

    constructor()

    constructor(parcel: Parcel) {
        // Reads the byte that writeToParcel wrote; any nonzero value counts as accepted, so a
        // written 1 reads back as true.
        termsAccepted = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (termsAccepted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAuction> = object : Parcelable.Creator<UserAuction> {
            override fun createFromParcel(parcel: Parcel): UserAuction {
                return UserAuction(parcel)
            }

            override fun newArray(size: Int): Array<UserAuction?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * JvmField exposes a plain field to Java callers; the value stays false when the no-arg
     * constructor is used and the JSON lacks the key.
     */
    @JvmField
    @SerializedName("terms_accepted")
    var termsAccepted= false

}
