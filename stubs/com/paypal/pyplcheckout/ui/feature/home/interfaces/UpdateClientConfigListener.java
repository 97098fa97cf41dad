// Stand-in for the PayPal Checkout SDK's UpdateClientConfigListener (not served).
package com.paypal.pyplcheckout.ui.feature.home.interfaces;

public interface UpdateClientConfigListener {
    void onUpdateClientConfig();
}
