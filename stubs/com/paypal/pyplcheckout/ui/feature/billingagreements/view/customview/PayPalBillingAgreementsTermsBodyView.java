// Stand-in for the PayPal checkout SDK's billing agreement terms view (not served): a(view, state)
// hands it the state its view model observed; it keeps the latest one.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.content.Context;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTermsState;

public class PayPalBillingAgreementsTermsBodyView extends FrameLayout {

    public BaTermsState state;

    public PayPalBillingAgreementsTermsBodyView(Context context) {
        super(context);
    }

    public static void a(PayPalBillingAgreementsTermsBodyView view, BaTermsState state) {
        view.state = state;
    }
}
