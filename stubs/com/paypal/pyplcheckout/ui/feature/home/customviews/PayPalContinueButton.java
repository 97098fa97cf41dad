// Stand-in for PayPal's checkout SDK: the continue button; c(button, state) shows the state's
// user-agreement text on it.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.Button;

import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;

public class PayPalContinueButton extends Button {
    public UserAgreementTextState userAgreementTextState;

    public PayPalContinueButton(Context context) {
        super(context);
    }

    public static void c(PayPalContinueButton button, UserAgreementTextState state) {
        button.userAgreementTextState = state;
        button.setContentDescription(state == null ? null : state.text);
    }
}
