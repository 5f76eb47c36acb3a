// Stand-in for com.braintreepayments.api.models.BraintreePaymentResult (Braintree SDK v3).
package com.braintreepayments.api.models;

public class BraintreePaymentResult {
}
