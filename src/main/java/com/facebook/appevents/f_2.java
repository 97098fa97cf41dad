package com.facebook.appevents;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * The app's dialog helpers (outlined code parked under an SDK package name). e(dialog, params)
 * copies the dialog window's current attributes into params, which the caller then adjusts and
 * sets back after show(). c(a, b, c) starts a text of the three parts that the caller goes on
 * appending to ("S0" + season + "E" + episode number ...).
 */
public final class f_2 {

    private f_2() {
    }

    public static void e(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    public static StringBuilder c(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
