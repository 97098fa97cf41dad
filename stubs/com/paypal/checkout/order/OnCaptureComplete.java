// Stand-in for the PayPal Checkout SDK: told when an approved order has been captured.
package com.paypal.checkout.order;

public interface OnCaptureComplete {
    void onCaptureComplete(CaptureOrderResult result);
}
