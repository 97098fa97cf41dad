// Stand-in for the PayPal checkout SDK's billing agreement text view (not served): c(view, state)
// hands it the state observed; it shows the state's text.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTextState;

public class PayPalBillingAgreementsTextView extends TextView {

    public PayPalBillingAgreementsTextView(Context context) {
        super(context);
    }

    public static void c(PayPalBillingAgreementsTextView view, BaTextState state) {
        view.setText(state.text);
    }
}
