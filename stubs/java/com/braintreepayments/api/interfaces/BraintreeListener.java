// Stand-in for com.braintreepayments.api.interfaces.BraintreeListener (Braintree SDK v3): what
// BraintreeFragment.addListener takes.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
