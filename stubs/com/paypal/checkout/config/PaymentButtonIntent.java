// Stand-in for the PayPal Checkout SDK: what the payment button does with the order.
package com.paypal.checkout.config;

public enum PaymentButtonIntent { CAPTURE, AUTHORIZE, SUBSCRIPTION }
