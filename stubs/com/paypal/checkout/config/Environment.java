// Stand-in for the PayPal Checkout SDK: which PayPal environment to use.
package com.paypal.checkout.config;

public enum Environment { LIVE, SANDBOX }
