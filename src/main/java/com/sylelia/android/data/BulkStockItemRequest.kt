/*
 * Gson request body for submitting a new bulk stock item request. Top-level fields hold the
 * totals, price mode, payment, hold and comment settings plus recipient details in
 * AdditionalAttributes. stock_item_request lists one BulkItem per item, and each BulkItem can
 * carry its own free-form config and personalization JSON. Field names without @SerializedName
 * become the JSON keys as written.
 */
package com.sylelia.android.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class BulkStockItemRequest {

    @JvmField
    var total_listed_price:String? = null
    /**
     * An Int that defaults to 0 when never set, so the field is always sent.
     */
    @JvmField
    var price_mode:Int = 0
    @JvmField
    var additional_attributes: AdditionalAttributes? = null
    @JvmField
    var payment_type: String? = null
    @JvmField
    var stock_item_type:String? = null
    @JvmField
    var offer_total_sales_price:String? = null
    @JvmField
    var pay_within:String? = null
    @JvmField
    var hold_hours:String? = null
    @JvmField
    var comments:String? = null
    @JvmField
    var request_type:String? = null
    @JvmField
    var offer_discount_percent:String? = null



    class AdditionalAttributes {
        @JvmField
        var quote_total_price_offer: String? = null
        /**
         * Nullable Boolean, so an unset value stays null rather than false.
         */
        @JvmField
        var total_offer_price_applied: Boolean? = null
        @JvmField
        var recipient_name: String? = null
        @JvmField
        var recipient_email: String? = null
        @JvmField
        var recipient_phone_country_code: String? = null
        @JvmField
        var recipient_phone_number: String? = null
        @JvmField
        var share_type: String? = null
        @JvmField
        var recipient_id: String? = null
    }

    /**
     * A field of the outer request, even though it is declared after the nested class.
     */
    @JvmField
    var stock_item_request:List<BulkItem>? = null

    class BulkItem {
        @JvmField
        var stock_items_cart_id: Long = 0

        @SerializedName("offer_size")
        var offerSize:Double = 0.0

        @JvmField
        var offer_price_per_carat:String? = null

        @JvmField
        var offer_total_sales_price:String? = null

        @JvmField
        var offer_discount_percent:String? = null

        @JvmField
        @SerializedName("quantity")
        var quantity: Int = 0

        @JvmField
        var stock_item_id:Int = 0

        /**
         * Uses the key "additional_attributes", the same key as the outer request, but with a
         * different type that is scoped to this one item.
         */
        @JvmField
        @SerializedName("additional_attributes")
        var additionalAttributeConfig: AdditionalAttributeConfig? = null

        @JvmField
        var comments:String? = null
    }

    class AdditionalAttributeConfig {
        /**
         * Raw JsonObjects that pass through to the JSON unchanged, with no fixed schema enforced
         * here.
         */
        @JvmField
        var config: JsonObject? = null
        @JvmField
        var personalization: JsonObject? = null
    }
}
