// Stand-in for the PayPal Checkout SDK: the paysheet's profile line; shows the user state it is given.
package com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.paypal.pyplcheckout.domain.userprofile.model.UserState;

public class PayPalProfileInfoView extends TextView {
    private UserState userState;

    public PayPalProfileInfoView(Context context) {
        super(context);
    }

    public PayPalProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserState getUserState() {
        return userState;
    }

    public static void a(PayPalProfileInfoView view, UserState state) {
        view.userState = state;
        view.setText(state == null ? "" : state.name());
    }
}
