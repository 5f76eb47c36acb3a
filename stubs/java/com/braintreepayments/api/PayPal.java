// Stand-in for com.braintreepayments.api.PayPal (Braintree SDK v3; needs paypal-one-touch and Braintree's
// servers): no payment service is reachable, so every payment request ends in an error and nothing is paid.
package com.braintreepayments.api;

import com.braintreepayments.api.exceptions.BraintreeException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        if (fragment == null) {
            return;
        }
        for (BraintreeListener listener : fragment.listeners) {
            if (listener instanceof BraintreeErrorListener) {
                ((BraintreeErrorListener) listener).onError(new BraintreeException("PayPal payments are not available"));
            }
        }
    }
}
