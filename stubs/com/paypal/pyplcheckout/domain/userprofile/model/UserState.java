// Stand-in for the PayPal Checkout SDK: whether a PayPal user is signed in to the paysheet.
package com.paypal.pyplcheckout.domain.userprofile.model;

public enum UserState { LOGGED_OUT, LOGGED_IN }
