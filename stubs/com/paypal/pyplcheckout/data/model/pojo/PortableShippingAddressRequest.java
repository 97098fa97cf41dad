// Stand-in for the PayPal Checkout SDK's PortableShippingAddressRequest (not served): the shipping
// address the buyer entered.
package com.paypal.pyplcheckout.data.model.pojo;

public class PortableShippingAddressRequest {
}
