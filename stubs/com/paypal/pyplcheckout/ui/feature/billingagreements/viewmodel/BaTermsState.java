// Stand-in for the PayPal checkout SDK's billing agreement terms state (not served).
package com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel;

public class BaTermsState {
}
