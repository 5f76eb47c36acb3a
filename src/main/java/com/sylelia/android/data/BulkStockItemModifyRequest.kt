/*
 * Gson request body for changing an existing stock item request. Top-level fields carry the offer
 * total, payment, hold and comment settings, and stock_item_request lists the BulkItem entries for
 * each item. The extra attributes reuse BulkStockItemRequest.AdditionalAttributes.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class BulkStockItemModifyRequest {
    @JvmField
    var stock_item_request_id:Int = 0
    @JvmField
    var stock_item_request:List<BulkItem>? = null
    @JvmField
    var offer_total_sales_price:String? = null
    @JvmField
    var view_type:String? = null
    @JvmField
    var payment_type:String? = null
    @JvmField
    var pay_within:String? = null
    @JvmField
    var hold_hours:String? = null
    @JvmField
    var additional_attributes: BulkStockItemRequest.AdditionalAttributes? = null
    @JvmField
    var comments:String? = null
    @JvmField
    var request_type:String? = null
    @JvmField
    var offer_discount_percent:String? = null


    class BulkItem{

        /**
         * Cart id is a Long, while both stock_item_request_id fields are Ints.
         */
        @JvmField
        var stock_items_cart_id: Long = 0

        @JvmField
        var stock_item_request_id:Int = 0

        @JvmField
        var offer_price_per_carat:String? = null

        @SerializedName("offer_size")
        var offerSize:Double = 0.0

        @JvmField
        @SerializedName("quantity")
        var quantity: Int = 0

        @JvmField
        var offer_total_sales_price:String? = null

        @JvmField
        var offer_discount_percent:String? = null

        @JvmField
        var comments:String? = null

    }
}
