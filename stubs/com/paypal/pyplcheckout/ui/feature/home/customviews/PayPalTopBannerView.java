// Stand-in for the PayPal Checkout SDK's top banner view (not served): c shows or hides the
// billing agreement banner.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class PayPalTopBannerView {
    public boolean agreementAccepted;

    public static void c(PayPalTopBannerView view, Boolean accepted) {
        view.agreementAccepted = Boolean.TRUE.equals(accepted);
    }

    public static void d(PayPalTopBannerView view, Boolean accepted) {
        c(view, accepted);
    }
}
