// Stand-in for the PayPal checkout SDK's currency conversion choice (not served): who converts the
// currency of a payment.
package com.paypal.pyplcheckout.data.model;

public enum CurrencyConversionType {
    PAYPAL,
    VENDOR
}
