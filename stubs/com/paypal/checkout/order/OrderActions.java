// Stand-in for the PayPal Checkout SDK: actions on an approved order (capture reports the order captured).
package com.paypal.checkout.order;

public class OrderActions {
    private final String orderId;

    public OrderActions(String orderId) {
        this.orderId = orderId;
    }

    public void capture(OnCaptureComplete onComplete) {
        onComplete.onCaptureComplete(new CaptureOrderResult(orderId, true));
    }
}
