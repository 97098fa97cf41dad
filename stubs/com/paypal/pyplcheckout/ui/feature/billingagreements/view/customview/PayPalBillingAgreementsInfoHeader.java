// Stand-in for the PayPal Checkout SDK's billing agreements info header (not served): a records
// the header's click.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.view.View;

public class PayPalBillingAgreementsInfoHeader {
    public int clicks;

    public static void a(PayPalBillingAgreementsInfoHeader header, View view) {
        header.clicks++;
    }
}
