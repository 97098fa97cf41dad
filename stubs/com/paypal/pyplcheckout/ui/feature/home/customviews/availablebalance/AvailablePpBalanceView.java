// Stand-in for the PayPal Checkout SDK: the paysheet's PayPal balance line; shown or hidden as told.
package com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class AvailablePpBalanceView extends TextView {
    public AvailablePpBalanceView(Context context) {
        super(context);
    }

    public AvailablePpBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void e(AvailablePpBalanceView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A contingency hides the balance line. */
    public static void a(AvailablePpBalanceView view, com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel event) {
        view.setVisibility(View.GONE);
    }
}
