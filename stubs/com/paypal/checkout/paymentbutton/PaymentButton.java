// Stand-in for the PayPal Checkout SDK's PaymentButton: a is the button's own click (the checkout,
// which the stand-in never pays).
package com.paypal.checkout.paymentbutton;

import android.view.View;

public class PaymentButton {
    public static void a(PaymentButton button, View view) {
    }
}
