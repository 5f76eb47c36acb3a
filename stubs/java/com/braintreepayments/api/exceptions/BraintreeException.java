// Stand-in for com.braintreepayments.api.exceptions.BraintreeException (Braintree SDK v3): a failed
// payment request.
package com.braintreepayments.api.exceptions;

public class BraintreeException extends Exception {
    public BraintreeException(String message) {
        super(message);
    }
}
