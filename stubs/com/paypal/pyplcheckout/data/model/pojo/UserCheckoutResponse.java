// Stand-in for PayPal checkout's user-and-checkout answer (com.paypal.pyplcheckout, billing, not
// served): the buyer's session data the SDK fetched.
package com.paypal.pyplcheckout.data.model.pojo;

public class UserCheckoutResponse {
}
