// Stand-in for the PayPal Checkout SDK's conversion rate line (not served): c(view, text) shows it.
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
}
