// Stand-in for the PayPal Checkout SDK: creates the order the app builds; it is recorded and numbered, never approved or paid.
package com.paypal.checkout.createorder;

import com.paypal.checkout.order.OrderRequest;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderActions {
    public interface OnOrderCreated {
        void onCreated(String orderId);
    }

    /** Every order created in this process, oldest first. */
    public static final List<OrderRequest> CREATED = new ArrayList<>();

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void create(OrderRequest request, OnOrderCreated onOrderCreated) {
        synchronized (CREATED) {
            CREATED.add(request);
            orderId = "ORDER-" + CREATED.size();
        }
        if (onOrderCreated != null) {
            onOrderCreated.onCreated(orderId);
        }
    }
}
