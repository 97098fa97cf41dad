// Stand-in for the PayPal Checkout SDK: the PayPal button; a click creates the order and the checkout then waits for an approval that never comes by itself (unpaid).
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;

public class PaymentButtonContainer extends FrameLayout {
    private CreateOrder createOrder;
    private OnApprove onApprove;
    private CreateOrderActions lastOrder;

    public PaymentButtonContainer(Context context) {
        super(context);
    }

    public PaymentButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CreateOrder createOrder, OnApprove onApprove) {
        this.createOrder = createOrder;
        this.onApprove = onApprove;
        setOnClickListener(v -> startCheckout());
    }

    private void startCheckout() {
        if (createOrder == null) {
            return;
        }
        lastOrder = new CreateOrderActions();
        createOrder.create(lastOrder);
    }

    /** The order of the last checkout started (null before any click). */
    public CreateOrderActions getLastOrder() {
        return lastOrder;
    }

    public OnApprove getOnApprove() {
        return onApprove;
    }
}
