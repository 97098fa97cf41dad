// Stand-in for the PayPal Checkout SDK: capture the payment at once or authorize it.
package com.paypal.checkout.createorder;

public enum OrderIntent { CAPTURE, AUTHORIZE }
