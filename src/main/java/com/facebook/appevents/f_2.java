package com.facebook.appevents;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * The app's dialog helpers (outlined code parked under an SDK package name). e(dialog, params)
 * copies the dialog window's current attributes into params, which the caller then adjusts and
 * sets back after show().
 */
public final class f_2 {

    private f_2() {
    }

    public static void e(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
