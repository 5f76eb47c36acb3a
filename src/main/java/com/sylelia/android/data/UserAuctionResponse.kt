/*
 * Gson wrapper whose user_auction object maps to UserAuction, or stays null when absent.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class UserAuctionResponse {


    @JvmField
    @SerializedName("user_auction")
    var userAuction: UserAuction? = null
}
