// Stand-in for com.braintreepayments.api.models.PaymentMethodNonce (Braintree SDK v3): the one-time
// reference to an authorised payment.
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {

    protected String mNonce;

    public String getNonce() {
        return mNonce;
    }
}
