// Stand-in for the PayPal Checkout SDK's AutocompleteOption (not served): Placeholder is the row
// shown before any option.
package com.paypal.pyplcheckout.ui.common;

public abstract class AutocompleteOption {

    public static class Placeholder extends AutocompleteOption {
        public int clicks;
    }
}
