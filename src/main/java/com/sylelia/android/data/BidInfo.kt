/*
 * Bid record found under "bid" in BidInfoResponse. Without @SerializedName, Gson matches JSON keys
 * to these field names exactly, so renaming a field breaks parsing.
 */
package com.sylelia.android.data

class BidInfo {
    @JvmField
    var id = 0
    @JvmField
    var auction_id = 0
    @JvmField
    var user_id: String? = null
    @JvmField
    var auction_item_id = 0
    @JvmField
    var amount: String? = null
    @JvmField
    var status: String? = null
    @JvmField
    var price_per_carat: String? = null
    @JvmField
    var discount_percent: String?=null
    @JvmField
    var is_highest: Boolean = false
    @JvmField
    var withdrawn_date:String?=null


}
