/*
 * Gson model for an order or cart update reply: a header carrying status, error code and message,
 * and a body result carrying PayPal amount and currency, cart totals and the cart items. Nested
 * values are reached through getResponse(), then the header or body getters.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class UpdatedOrderCartListItemResult {

    @Getter
    private OrderResponse response;

    /**
     * Filled only if the reply also has a top-level "header" key; the nested header sits under
     * response.
     */
    OrderResponseHeader header;

    OrderResponseBody body;

    public class OrderResponse {
        @SerializedName("header")
        @Getter
        private OrderResponseHeader orderResponseHeader;

        @SerializedName("body")
        @Getter
        private OrderResponseBody orderResponseBody;
    }

    public class OrderResponseBody {
        @SerializedName("result")
        public OrderResultBody orderResultBody;
    }

    public class OrderResultBody {

        @SerializedName("paypal_checkout_amount")
        public String paypalCheckoutAmount;

        @SerializedName("paypal_checkout_currency")
        public String paypalCheckoutCurrency;

        @SerializedName("total_cart_price")
        @Getter private float totalCartPrice;

        @SerializedName("total_cart_items")
        @Getter private int totalCartItems;

        @SerializedName("items")
        @Getter private List<CartItem> items;
    }

    public class OrderResponseHeader {

        @SerializedName("error_message")
        @Getter private String errorMessage;

        /**
         * No getter is generated, so status is not readable outside this class.
         */
        @SerializedName("status")
        private int status;

        @SerializedName("error_code")
        @Getter private int errorCode;
    }
}
