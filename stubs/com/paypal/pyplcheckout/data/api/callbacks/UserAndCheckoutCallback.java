// Stand-in for PayPal checkout's UserAndCheckoutCallback (com.paypal.pyplcheckout, billing, not
// served): told the answer of the user-and-checkout request; a(callback, response) is the step the
// SDK posts to hand it over.
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.data.model.pojo.UserCheckoutResponse;

public interface UserAndCheckoutCallback {

    void onResponse(UserCheckoutResponse response);

    static void a(UserAndCheckoutCallback callback, UserCheckoutResponse response) {
        callback.onResponse(response);
    }
}
