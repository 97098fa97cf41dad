// Stand-in for the PayPal Checkout SDK: keeps the configuration the app sets.
package com.paypal.checkout;

import com.paypal.checkout.config.CheckoutConfig;

public final class PayPalCheckout {
    private static CheckoutConfig config;

    private PayPalCheckout() {
    }

    public static void setConfig(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }

    public static CheckoutConfig getConfig() {
        return config;
    }
}
