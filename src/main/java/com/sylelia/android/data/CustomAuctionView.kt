/*
 * Plain holder pairing a view type and drawable with optional auction data.
 */
package com.sylelia.android.data

class CustomAuctionView(var viewType: String, var imageDrawable: Int, var auctionType: String?, var auctionInfoItem: AuctionInfoItem?) {
}
