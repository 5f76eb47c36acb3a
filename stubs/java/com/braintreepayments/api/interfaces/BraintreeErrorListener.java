// Stand-in for com.braintreepayments.api.interfaces.BraintreeErrorListener (Braintree SDK v3).
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
