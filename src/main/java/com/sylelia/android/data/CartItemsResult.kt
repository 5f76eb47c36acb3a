/*
 * Gson target for a cart response: an outer message and message type wrap a response block with
 * items, totals, PayPal amount and currency, and payment configuration.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class CartItemsResult {
    @JvmField
    var response: CartItemsResponse? = null

    var message: String? = null

    @SerializedName("message_type")
    private var messageType: String? = null

    /**
     * messageType is private, so Gson fills it by reflection and callers read it only through this
     * getter.
     */
    fun getMessageType(): String? = messageType

    class CartItemsResponse {
        @SerializedName("cart_disclaimer")
        var cartDisclaimer: String? = null

        /**
         * Stays 0 when the JSON has no error_code.
         */
        @JvmField
        @SerializedName("error_code")
        var errorCode = 0

        @SerializedName("error_message")
        var errorMessage: String? = null
        var items: List<CartItem>? = null
        var message: String? = null

        @SerializedName("paypal_checkout_amount")
        var paypalCheckoutAmount: String? = null

        @SerializedName("paypal_checkout_currency")
        var paypalCheckoutCurrency: String? = null

        @SerializedName("total_cart_items")
        var totalCartItems = 0

        @SerializedName(value = "set_payment_configuration")
        var PaymentConfiguration: CartPaymentConfiguration? = null

        @SerializedName(value = "total_cart_price")
        var totalCartPrice: String? = null

    }

}
