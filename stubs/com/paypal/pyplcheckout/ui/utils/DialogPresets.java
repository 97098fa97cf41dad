// Stand-in for the PayPal Checkout SDK's dialog presets (not served): c(action, dialog) runs the
// preset's positive action (minified name).
package com.paypal.pyplcheckout.ui.utils;

import kotlin.jvm.functions.Function0;

public final class DialogPresets {
    private DialogPresets() {
    }

    public static void c(Function0<?> action, DialogMaker dialog) {
        action.invoke();
    }
}
