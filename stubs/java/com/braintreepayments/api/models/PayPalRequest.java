// Stand-in for com.braintreepayments.api.models.PayPalRequest (Braintree SDK v3): the amount and terms
// of a PayPal one-time payment.
package com.braintreepayments.api.models;

public class PayPalRequest {

    private final String mAmount;
    private String mCurrencyCode;
    private String mIntent;
    private boolean mShippingAddressRequired;

    public PayPalRequest(String amount) {
        mAmount = amount;
    }

    public PayPalRequest currencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
        return this;
    }

    public PayPalRequest intent(String intent) {
        mIntent = intent;
        return this;
    }

    public PayPalRequest shippingAddressRequired(boolean shippingAddressRequired) {
        mShippingAddressRequired = shippingAddressRequired;
        return this;
    }
}
