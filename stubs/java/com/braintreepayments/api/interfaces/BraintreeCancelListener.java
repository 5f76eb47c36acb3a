// Stand-in for com.braintreepayments.api.interfaces.BraintreeCancelListener (Braintree SDK v3).
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
