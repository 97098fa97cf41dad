// Stand-in for the PayPal Checkout SDK's AutocompleteOptionsAdapter (not served): a records a click
// on the placeholder row.
package com.paypal.pyplcheckout.ui.utils.view;

import android.view.View;

import com.paypal.pyplcheckout.ui.common.AutocompleteOption;

public class AutocompleteOptionsAdapter {

    public static void a(AutocompleteOption.Placeholder placeholder, View view) {
        placeholder.clicks++;
    }
}
