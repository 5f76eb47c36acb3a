package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CartPaymentConfiguration : Parcelable {

    @SerializedName("pay_offline")
    var mOfflinePayment: CustomMenu.MenuItem? = null

    @SerializedName("pay_online")
    var mOnlinePayment: CustomMenu.MenuItem? = null

    @SerializedName("offline_payment_mode")
    var mOfflinePaymentMode: String? = null

    @SerializedName("online_payment_mode")
    var mOnlinePaymentMode: String? = null

    /**
     * Reads in the same order writeToParcel writes. Property initializers, including
     * mOffilineOrderId below, run before this body, so the value read here is not overwritten.
     */
    private constructor(`in`: Parcel) {
        mOfflinePayment = `in`.readParcelable(CustomMenu.MenuItem::class.java.classLoader)
        mOnlinePayment = `in`.readParcelable(CustomMenu.MenuItem::class.java.classLoader)
        mOfflinePaymentMode = `in`.readString()
        mOnlinePaymentMode = `in`.readString()
        mOffilineOrderId = `in`.readString()
    }

    /**
     * The key must match the JSON spelling exactly; changing it would stop this field from being
     * filled.
     */
    @SerializedName(value = "offiline_order_id")
    var mOffilineOrderId: String? = null

    /**
     * describes the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel], the return
     * value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two menu items may be null and come back null. The three strings below are written
        // as "" when null, so after a round trip a null mode or order id reads back as an empty
        // string.
        dest.writeParcelable(mOfflinePayment, flags)
        dest.writeParcelable(mOnlinePayment, flags)
        dest.writeString(mOfflinePaymentMode ?: "")
        dest.writeString(mOnlinePaymentMode ?: "")
        dest.writeString(mOffilineOrderId ?: "")
    }

    companion object {
        const val ITEM_SELECTED = 0
        const val ITEM_UNSELECTED = 1

        @JvmField
        val CREATOR: Parcelable.Creator<CartPaymentConfiguration?> = object : Parcelable.Creator<CartPaymentConfiguration?> {
            override fun createFromParcel(`in`: Parcel): CartPaymentConfiguration {
                return CartPaymentConfiguration(`in`)
            }

            override fun newArray(size: Int): Array<CartPaymentConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
