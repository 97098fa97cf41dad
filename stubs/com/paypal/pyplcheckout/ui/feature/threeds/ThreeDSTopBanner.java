// Stand-in for the PayPal Checkout SDK's 3-D Secure banner state (not served): its message.
package com.paypal.pyplcheckout.ui.feature.threeds;

public class ThreeDSTopBanner {
    public String message;
}
