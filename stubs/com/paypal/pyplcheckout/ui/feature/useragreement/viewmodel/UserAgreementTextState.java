// Stand-in for PayPal's checkout SDK: the user-agreement text shown under the continue button.
package com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel;

public class UserAgreementTextState {
    public final String text;

    public UserAgreementTextState(String text) {
        this.text = text;
    }
}
