/*
 * Models the JSON answer to an order request for Gson. The outer response wraps an error code and
 * an order, and the order nests the seller, buyer, payment, shipping address and wire transfer
 * sections. Fields whose names match the JSON keys carry no SerializedName, while the camel-case
 * ones are mapped to snake-case keys. @JvmField makes each field a plain public field for Java
 * callers.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

/**
 * Answer to placing or paying an order. error_code 0 means the order went through, 1 that it
 * failed; order holds what the status screens show.
 */
class OrderResponse {
    @JvmField
    var response: Response = Response()

    class Response {
        @JvmField
        @SerializedName("error_code")
        var error_code: Int = 0
        @JvmField
        var order: Order? = null
    }

    /**
     * Every nested section stays null when its key is absent from the JSON, and only order_id
     * defaults to 0.
     */
    class Order {
        @JvmField
        var order_id: Int = 0
        @JvmField
        var seller: Seller? = null
        @JvmField
        var buyer: Buyer? = null

        @JvmField
        @SerializedName("payment_details")
        var paymentDetails: PaymentDetails? = null

        @JvmField
        @SerializedName("shipping_address")
        var shippingAddress: ShippingAddress? = null

        @JvmField
        @SerializedName("wire_transfer_details")
        var wireTransferDetails: WireTransferDetails? = null
    }

    class Seller {
        @JvmField
        var office_phone: String? = null
        @JvmField
        var contact_phone_country_code: String? = null
        @JvmField
        var mobile_phone: String? = null
        @JvmField
        var mobile_phone_country_code: String? = null
        @JvmField
        var contact_email: String? = null
        @JvmField
        var website: String? = null
    }

    class PaymentDetails {
        @JvmField
        var total_amount: String? = null
        @JvmField
        var payment_type: String? = null
        @JvmField
        var transaction_id: String? = null
        @JvmField
        var transaction_date: String? = null
        @JvmField
        var status: String? = null
    }

    class ShippingAddress {
        @JvmField
        var name: String? = null
        @JvmField
        var address: String? = null
        @JvmField
        var city: String? = null
        @JvmField
        var state: String? = null
        @JvmField
        var zip: String? = null
        @JvmField
        var country: String? = null
    }

    /**
     * The wire transfer instructions as HTML, one text per platform.
     */
    class WireTransferDetails {
        var android: String? = null
    }
}
