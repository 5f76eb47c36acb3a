/*
 * Holds one location record that Gson fills from JSON keys and that Android can pass between
 * components as a Parcel. Fields with @SerializedName take the snake_case key, while @JvmField
 * fields appear to Java as plain public fields. The Parcel constructor and writeToParcel handle
 * every field in one fixed order, and CREATOR calls that constructor to rebuild an instance.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NewLocation: Parcelable {
    @JvmField
    var id: Int = 0
    @JvmField
    var vendor_id: Int = 0
    @JvmField
    var office_phone: String? = null

    @SerializedName("company_name")
    var companyName: String? = null

    @SerializedName("location_name")
    var locationName: String? = null

    @SerializedName("street_address")
    var streetAddress: String? = null

    @JvmField
    var country: String? = null
    @JvmField
    var state: String? = null
    @JvmField
    var city: String? = null
    @JvmField
    var zip: String? = null

    @SerializedName("contact_person")
    var contactPerson: String? = null

    @SerializedName("contact_email")
    var contactEmail: String? = null

    @SerializedName("mobile_phone")
    var mobilePhone: String? = null

    @JvmField
    var website: String? = null

    @SerializedName("is_primary")
    var isPrimary: Boolean = false

    var contact_iphone: String? = null
    var buyer: Buyer? = null

    @SerializedName("mobile_phone_country_code")
    var mobilePhoneCountryCode: String? = null

    @SerializedName("contact_phone_country_code")
    var contactPhoneCountryCode: String? = null

    @SerializedName("contact_iphone_country_code")
    var contact_iphone_country_code: String? = null

    @SerializedName("contact_whatsapp_country_code")
    var contactWhatsappCountryCode: String? = null

    @SerializedName("contact_whatsapp")
    var contactWhatsapp: String? = null

    /**
     * No-argument constructor for building an empty location in code; every field starts at 0,
     * false or null.
     */
    constructor()

    fun getofficePhone(): String? {
        return office_phone
    }

    /* For Parcelable Model */
    constructor(parcel: Parcel) {
        // Reads must follow exactly the order of writeToParcel; a moved, added or removed line
        // shifts every later value into the wrong field.
        id = parcel.readInt()
        locationName = parcel.readString()
        streetAddress = parcel.readString()
        country = parcel.readString()
        state = parcel.readString()
        city = parcel.readString()
        zip = parcel.readString()
        contactPerson = parcel.readString()
        contactEmail = parcel.readString()
        mobilePhone = parcel.readString()
        office_phone = parcel.readString()
        website = parcel.readString()
        vendor_id = parcel.readInt()
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isPrimary = parcel.readByte().toInt() != 0
        contact_iphone = parcel.readString()
        mobilePhoneCountryCode = parcel.readString()
        contactPhoneCountryCode = parcel.readString()
        contact_iphone_country_code = parcel.readString()
        companyName = parcel.readString()
        // Buyer's class loader lets the Parcel find the Buyer class; a null buyer written by
        // writeParcelable comes back as null.
        buyer = parcel.readParcelable(Buyer::class.java.classLoader)
        contactWhatsappCountryCode = parcel.readString()
        contactWhatsapp = parcel.readString()
    }

    /**
     * Adding a field means appending a write here and the matching read at the same position in
     * the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(locationName)
        parcel.writeString(streetAddress)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(zip)
        parcel.writeString(contactPerson)
        parcel.writeString(contactEmail)
        parcel.writeString(mobilePhone)
        parcel.writeString(office_phone)
        parcel.writeString(website)
        parcel.writeInt(vendor_id)
        // Booleans travel as one byte, for example true becomes 1 and false becomes 0.
        parcel.writeByte((if (isPrimary) 1 else 0).toByte())
        parcel.writeString(contact_iphone)
        parcel.writeString(mobilePhoneCountryCode)
        parcel.writeString(contactPhoneCountryCode)
        parcel.writeString(contact_iphone_country_code)
        parcel.writeString(companyName)
        parcel.writeParcelable(buyer, flags)
        parcel.writeString(contactWhatsappCountryCode)
        parcel.writeString(contactWhatsapp)
    }

    /**
     * 0 means the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewLocation> = object : Parcelable.Creator<NewLocation> {
            // Always returns a new instance built by the Parcel constructor, despite the nullable
            // return type.
            override fun createFromParcel(`in`: Parcel): NewLocation? {
                return NewLocation(`in`)
            }

            // Gives an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<NewLocation?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
