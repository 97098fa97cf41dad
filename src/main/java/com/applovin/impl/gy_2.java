package com.applovin.impl;

import android.app.Dialog;
import android.view.Window;

/**
 * The app's dialog setup, shared by every screen that builds a Dialog by hand (R8 parked it under
 * this package).
 */
public final class gy_2 {

    private gy_2() {
    }

    /**
     * Requests the window feature (1 = no title) before the content is set, sets the layout and
     * whether back and outside taps close the dialog, and returns the dialog's window.
     */
    public static Window c(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }
}
