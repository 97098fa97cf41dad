// Stand-in for the PayPal Checkout SDK: the outcome of capturing an approved order.
package com.paypal.checkout.order;

public class CaptureOrderResult {
    public final String orderId;
    public final boolean success;

    public CaptureOrderResult(String orderId, boolean success) {
        this.orderId = orderId;
        this.success = success;
    }

    @Override
    public String toString() {
        return "CaptureOrderResult(orderId=" + orderId + ", success=" + success + ")";
    }
}
