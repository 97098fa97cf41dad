// Stand-in for the PayPal Checkout SDK (not served): the address recommendation screen's state.
package com.paypal.pyplcheckout.ui.feature.addressbook.view;

public class AddressRecommendationViewState {
    public boolean dismissed;
}
