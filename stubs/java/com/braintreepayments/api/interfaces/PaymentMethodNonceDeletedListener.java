// Stand-in for com.braintreepayments.api.interfaces.PaymentMethodNonceDeletedListener (Braintree SDK v3).
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.PaymentMethodNonce;

public interface PaymentMethodNonceDeletedListener extends BraintreeListener {
    void onPaymentMethodNonceDeleted(PaymentMethodNonce paymentMethodNonce);
}
