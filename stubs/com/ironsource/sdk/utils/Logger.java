// Stand-in for the IronSource SDK's Logger (com.ironsource.sdk.utils, not served): i(tag, message)
// logs at info level.
package com.ironsource.sdk.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
