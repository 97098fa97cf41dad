// Stand-in for the PayPal Checkout SDK's add-card loading state (not served).
package com.paypal.pyplcheckout.ui.feature.addcard.viewmodel;

public class AddCardLoadingState {
    public final boolean loading;

    public AddCardLoadingState(boolean loading) {
        this.loading = loading;
    }
}
