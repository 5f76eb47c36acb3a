package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

/**
 * One auction as listed by the server: its schedule, status ("upcoming", "ongoing" or
 * "completed"), page and socket room, and the signed-in user's record for it.
 */
class AuctionInfoItem {
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var status: String? = null
    @JvmField
    var start_time: String? = null
    @JvmField
    var end_time: String? = null
    @JvmField
    var image: String? = null
    @JvmField
    var page_url: String? = null
    @JvmField
    var room_name: String? = null

    @JvmField
    @SerializedName("disclaimer_text")
    var disclaimerText: String? = null

    @JvmField
    @SerializedName("user_auction")
    var userAuction: UserAuction? = null
}
