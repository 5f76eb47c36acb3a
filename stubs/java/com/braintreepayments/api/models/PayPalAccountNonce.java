// Stand-in for com.braintreepayments.api.models.PayPalAccountNonce (Braintree SDK v3): a PayPal
// payment's nonce.
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {

    private String mClientMetadataId;

    public String getClientMetadataId() {
        return mClientMetadataId;
    }
}
