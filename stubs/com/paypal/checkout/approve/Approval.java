// Stand-in for the PayPal Checkout SDK: a buyer's approval of an order (only made by test code: no approval happens by itself).
package com.paypal.checkout.approve;

import com.paypal.checkout.order.OrderActions;

public class Approval {
    private final OrderActions orderActions;

    public Approval(String orderId) {
        this.orderActions = new OrderActions(orderId);
    }

    public OrderActions getOrderActions() {
        return orderActions;
    }
}
