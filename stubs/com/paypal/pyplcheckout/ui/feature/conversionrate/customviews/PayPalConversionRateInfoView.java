// Stand-in for the PayPal Checkout SDK's conversion rate line (not served): c(view, text) shows it, b(view,
// label) sets its label.
package com.paypal.pyplcheckout.ui.feature.conversionrate.customviews;

import android.content.Context;
import android.widget.TextView;

public class PayPalConversionRateInfoView extends TextView {
    public PayPalConversionRateInfoView(Context context) {
        super(context);
    }

    public static void c(PayPalConversionRateInfoView view, String text) {
        view.setText(text);
    }

    /** The conversion rate's label, when the rate changes: shown in place of the text. */
    public static void b(PayPalConversionRateInfoView view, String text) {
        view.setContentDescription(text);
    }

    /** The converted amount, when it changes: shown as the line's text. */
    public static void d(PayPalConversionRateInfoView view, String amount) {
        view.setText(amount);
    }

    /** The conversion rate's terms, when they change: read out as the line's description. */
    public static void a(PayPalConversionRateInfoView view, String terms) {
        view.setContentDescription(terms);
    }
}
