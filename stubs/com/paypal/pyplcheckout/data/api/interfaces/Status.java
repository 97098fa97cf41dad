// Stand-in for the PayPal checkout SDK's intercept status (not served).
package com.paypal.pyplcheckout.data.api.interfaces;

public enum Status {
    SUCCESS, FAILED
}
