// Stand-in for the PayPal Checkout SDK's paysheet header (not served): b(view, user) shows the user,
// f(view, visible) shows or hides it.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.TextView;

import com.paypal.pyplcheckout.domain.userprofile.model.UserState;

public class PayPalCompoundHeaderView extends TextView {
    public UserState userState;

    public PayPalCompoundHeaderView(Context context) {
        super(context);
    }

    public static void b(PayPalCompoundHeaderView view, UserState state) {
        view.userState = state;
    }

    /** Shows the header (true) or hides it. */
    public static void f(PayPalCompoundHeaderView view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Enables the header's taps (true) or not. */
    public static void e(PayPalCompoundHeaderView view, Boolean enabled) {
        view.setEnabled(Boolean.TRUE.equals(enabled));
    }

    /** A contingency (an extra step the payment needs) hides the header while it runs. */
    public static void d(PayPalCompoundHeaderView view, com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel contingency) {
        view.setVisibility(android.view.View.GONE);
    }
}
