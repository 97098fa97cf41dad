// Stand-in for the PayPal checkout SDK's country picker state (not served): the country chosen.
package com.paypal.pyplcheckout.ui.feature.address.viewmodel;

public class CountryPickerState {
    public final String countryCode;

    public CountryPickerState(String countryCode) {
        this.countryCode = countryCode;
    }
}
