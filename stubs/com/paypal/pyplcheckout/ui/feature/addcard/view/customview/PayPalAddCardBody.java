// Stand-in for the PayPal Checkout SDK's add-card body view (not served): b keeps the last loading
// state it was given.
package com.paypal.pyplcheckout.ui.feature.addcard.view.customview;

import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;

public class PayPalAddCardBody {
    public AddCardLoadingState state;

    public static void b(PayPalAddCardBody body, AddCardLoadingState state) {
        body.state = state;
    }
}
