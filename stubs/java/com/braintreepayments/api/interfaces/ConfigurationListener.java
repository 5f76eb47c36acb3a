// Stand-in for com.braintreepayments.api.interfaces.ConfigurationListener (Braintree SDK v3).
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.Configuration;

public interface ConfigurationListener extends BraintreeListener {
    void onConfigurationFetched(Configuration configuration);
}
