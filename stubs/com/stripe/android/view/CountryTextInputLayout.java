// Stand-in for the Stripe SDK's country field (not served): c is its focus step, which records
// whether the field has focus.
package com.stripe.android.view;

public class CountryTextInputLayout {
    public boolean focused;

    public static void c(CountryTextInputLayout layout, boolean hasFocus) {
        layout.focused = hasFocus;
    }
}
