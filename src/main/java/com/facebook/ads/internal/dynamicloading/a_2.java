package com.facebook.ads.internal.dynamicloading;

import android.os.Build;

/**
 * API guard of the application's channel set-up (app code parked under an SDK package name): e()
 * runs before each notification channel is made and fails below API 26, where channels don't
 * exist.
 */
public final class a_2 {

    private a_2() {
    }

    public static void e() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new IllegalStateException("Notification channels need API 26, running " + Build.VERSION.SDK_INT);
        }
    }
}
