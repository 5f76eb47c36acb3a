// Stand-in for com.braintreepayments.api.BraintreeFragment (Braintree SDK v3; its PayPal flow needs the
// unserved paypal-one-touch library and Braintree's servers): holds the listeners that payment results
// are reported to.
package com.braintreepayments.api;

import android.app.Activity;
import android.text.TextUtils;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeListener;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {

    final List<BraintreeListener> listeners = new ArrayList<>();

    public static BraintreeFragment newInstance(Activity activity, String authorization) throws InvalidArgumentException {
        if (TextUtils.isEmpty(authorization)) {
            throw new InvalidArgumentException("Authorization provided is invalid: " + authorization);
        }
        return new BraintreeFragment();
    }

    public void addListener(BraintreeListener listener) {
        listeners.add(listener);
    }
}
