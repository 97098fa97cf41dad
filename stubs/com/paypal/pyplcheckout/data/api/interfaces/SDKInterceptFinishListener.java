// Stand-in for the PayPal checkout SDK's intercept listener (not served): told how the intercept
// ended.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface SDKInterceptFinishListener {
    void onSDKInterceptComplete(Status status);
}
