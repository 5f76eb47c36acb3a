/*
 * Carries a buyer's contact and address fields as nullable strings, filled by Gson from JSON or
 * rebuilt from a Parcel through CREATOR. The Parcel constructor reads the thirteen strings in
 * exactly the order writeToParcel writes them, so adding, removing or reordering a field must
 * change both methods together, or later values shift into the wrong fields.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Buyer : Parcelable {

    @JvmField
    var zip: String? = null
    @JvmField
    var city: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var email: String? = null
    @JvmField
    var state: String? = null
    @JvmField
    var country: String? = null
    @JvmField
    var website: String? = null
    @JvmField
    var username: String? = null

    /**
     * Gson fills this from either mobile_phone or main_phone in the JSON, and serializes it under
     * mobile_phone.
     */
    @JvmField
    @SerializedName(value = "mobile_phone", alternate = ["main_phone"])
    var mobilePhone: String? = null

    /**
     * Likewise accepts phone_number or other_phone, and is written back as phone_number.
     */
    @JvmField
    @SerializedName(value = "phone_number", alternate = ["other_phone"])
    var phoneNumber: String? = null
    @JvmField
    var street_address: String? = null
    @JvmField
    var mobile_phone_country_code: String? = null
    @JvmField
    var phone_number_country_code: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Buyer> = object : Parcelable.Creator<Buyer> {
            // Delegates to the Parcel constructor, which expects the stream produced by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): Buyer {
                return Buyer(parcel)
            }

            override fun newArray(size: Int): Array<Buyer?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor() {}

    /**
     * Chains to the empty constructor, then overwrites every field; readString yields null
     * wherever null was written.
     */
    constructor(parcel: Parcel) : this() {
        zip = parcel.readString()
        city = parcel.readString()
        name = parcel.readString()
        email = parcel.readString()
        state = parcel.readString()
        country = parcel.readString()
        website = parcel.readString()
        username = parcel.readString()
        mobilePhone = parcel.readString()
        phoneNumber = parcel.readString()
        street_address = parcel.readString()
        mobile_phone_country_code = parcel.readString()
        phone_number_country_code = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip)
        parcel.writeString(city)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(website)
        parcel.writeString(username)
        parcel.writeString(mobilePhone)
        parcel.writeString(phoneNumber)
        parcel.writeString(street_address)
        parcel.writeString(mobile_phone_country_code)
        parcel.writeString(phone_number_country_code)
    }

    override fun describeContents(): Int {
        return 0
    }
}
