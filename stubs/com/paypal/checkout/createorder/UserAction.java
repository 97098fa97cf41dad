// Stand-in for the PayPal Checkout SDK: what the buyer's last step is called.
package com.paypal.checkout.createorder;

public enum UserAction { CONTINUE, PAY_NOW }
