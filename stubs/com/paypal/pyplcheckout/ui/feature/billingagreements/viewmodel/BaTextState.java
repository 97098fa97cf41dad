// Stand-in for the PayPal checkout SDK's billing agreement text state (not served): the text shown.
package com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel;

public class BaTextState {
    public final String text;

    public BaTextState(String text) {
        this.text = text;
    }
}
