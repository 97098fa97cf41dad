// Stand-in for the PayPal Checkout SDK: told when the buyer approves the order.
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(Approval approval);
}
