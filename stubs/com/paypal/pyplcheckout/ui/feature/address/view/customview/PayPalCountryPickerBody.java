// Stand-in for the PayPal Checkout SDK's country picker (not served): a(body, item) picks a country,
// c(body, state) takes the picker state observed.
package com.paypal.pyplcheckout.ui.feature.address.view.customview;

public class PayPalCountryPickerBody {
    public String selectedCountry;

    public static void a(PayPalCountryPickerBody body, String item) {
        body.selectedCountry = item;
    }

    /** c(body, state) hands it the picker state observed: the state's country is the one picked. */
    public static void c(PayPalCountryPickerBody body, com.paypal.pyplcheckout.ui.feature.address.viewmodel.CountryPickerState state) {
        body.selectedCountry = state.countryCode;
    }
}
