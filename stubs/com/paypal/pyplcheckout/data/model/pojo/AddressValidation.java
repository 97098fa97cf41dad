// Stand-in for the PayPal Checkout SDK's AddressValidation (not served): the address PayPal
// recommends instead of the one entered.
package com.paypal.pyplcheckout.data.model.pojo;

public class AddressValidation {
}
