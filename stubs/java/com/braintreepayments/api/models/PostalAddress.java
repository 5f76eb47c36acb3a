// Stand-in for com.braintreepayments.api.models.PostalAddress (Braintree SDK v3): the shipping
// address of a PayPal payment.
package com.braintreepayments.api.models;

public class PostalAddress {

    /**
     * Unlike the SDK, nothing sets these fields here, so every getter returns null.
     */
    private String mRecipientName;
    private String mStreetAddress;
    private String mExtendedAddress;
    private String mLocality;
    private String mRegion;
    private String mPostalCode;
    private String mCountryCodeAlpha2;

    public String getRecipientName() {
        return mRecipientName;
    }

    public String getStreetAddress() {
        return mStreetAddress;
    }

    public String getExtendedAddress() {
        return mExtendedAddress;
    }

    public String getLocality() {
        return mLocality;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getCountryCodeAlpha2() {
        return mCountryCodeAlpha2;
    }
}
