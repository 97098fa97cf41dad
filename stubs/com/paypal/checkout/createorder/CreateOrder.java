// Stand-in for the PayPal Checkout SDK: the app's order builder, called when checkout starts.
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
