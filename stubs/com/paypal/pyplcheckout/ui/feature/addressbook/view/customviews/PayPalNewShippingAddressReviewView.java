// Stand-in for the PayPal Checkout SDK's new shipping address review view (not served): h is its
// address field's focus step, which records whether the field has focus.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

public class PayPalNewShippingAddressReviewView implements android.view.KeyEvent.Callback {
    /** Whether the review's address field has focus. */
    public boolean fieldFocused;

    public static void h(PayPalNewShippingAddressReviewView view, android.view.View field, boolean hasFocus) {
        view.fieldFocused = hasFocus;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int count, android.view.KeyEvent event) {
        return false;
    }
}
