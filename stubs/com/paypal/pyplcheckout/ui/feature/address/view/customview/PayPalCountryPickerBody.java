// Stand-in for the PayPal Checkout SDK's country picker (not served): a(body, item) picks a country.
package com.paypal.pyplcheckout.ui.feature.address.view.customview;

public class PayPalCountryPickerBody {
    public String selectedCountry;

    public static void a(PayPalCountryPickerBody body, String item) {
        body.selectedCountry = item;
    }
}
