// Stand-in for the PayPal Checkout SDK (not served): the add-card screen's alert, its message or none.
package com.paypal.pyplcheckout.ui.feature.addcard.viewmodel;

public class AddCardAlertViewState {
    public String message;
}
