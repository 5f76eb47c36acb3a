/*
 * Holds one bid: the auction and auction item ids, the amount as a Long, and optional
 * price-per-carat and discount strings. The init block copies each constructor argument into a
 * mutable property.
 */
package com.sylelia.android.data

class Bid(
    auctionId: Int,
    auctionItemId: Int,
    amount: Long,
    pricePerCarat: String?,
    discountPercent: String?
) {
    var auction_id: Int
    var auction_item_id: Int
    var amount: Long
    var price_per_carat: String?
    var discount_percent: String?

    /**
     * Constructs a `Bid` object.
     */
    init {
        auction_id = auctionId
        auction_item_id = auctionItemId
        this.amount = amount
        price_per_carat = pricePerCarat
        discount_percent = discountPercent
    }


}
