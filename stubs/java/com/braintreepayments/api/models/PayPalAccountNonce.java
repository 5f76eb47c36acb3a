// Stand-in for com.braintreepayments.api.models.PayPalAccountNonce (Braintree SDK v3): a PayPal
// payment's nonce with the payer's details.
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {

    /**
     * Unlike the SDK, nothing sets these: getters give null or an empty address.
     */
    private String mClientMetadataId;
    private String mFirstName;
    private String mLastName;
    private String mPhone;
    private String mEmail;
    private final PostalAddress mShippingAddress = new PostalAddress();

    public String getClientMetadataId() {
        return mClientMetadataId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getEmail() {
        return mEmail;
    }

    public PostalAddress getShippingAddress() {
        return mShippingAddress;
    }
}
