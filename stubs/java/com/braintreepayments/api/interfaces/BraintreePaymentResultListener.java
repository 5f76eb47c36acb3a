// Stand-in for com.braintreepayments.api.interfaces.BraintreePaymentResultListener (Braintree SDK v3).
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.BraintreePaymentResult;

public interface BraintreePaymentResultListener extends BraintreeListener {
    void onBraintreePaymentResult(BraintreePaymentResult result);
}
