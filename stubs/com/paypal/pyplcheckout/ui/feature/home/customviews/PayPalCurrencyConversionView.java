// Stand-in for the PayPal checkout SDK's currency conversion view (not served): d(view, event)
// hands it the contingency event observed; it keeps the latest one.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public class PayPalCurrencyConversionView extends FrameLayout {

    public ContingencyEventsModel event;

    public PayPalCurrencyConversionView(Context context) {
        super(context);
    }

    public static void d(PayPalCurrencyConversionView view, ContingencyEventsModel event) {
        view.event = event;
    }

    /** The currency conversion chosen (i(view, type) hands it the one observed). */
    public com.paypal.pyplcheckout.data.model.CurrencyConversionType conversionType;

    public static void i(PayPalCurrencyConversionView view, com.paypal.pyplcheckout.data.model.CurrencyConversionType type) {
        view.conversionType = type;
    }

    /** Shows the view or hides it. */
    public static void c(PayPalCurrencyConversionView view, Boolean shown) {
        view.setVisibility(Boolean.TRUE.equals(shown) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
