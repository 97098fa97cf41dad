// Stand-in for the Wortise SDK: init only records the app key.
package com.wortise.ads;

import android.content.Context;

public final class WortiseSdk {
    private static String appKey;

    private WortiseSdk() {
    }

    public static void initialize(Context context, String appKey) {
        WortiseSdk.appKey = appKey;
    }

    public static boolean isInitialized() {
        return appKey != null;
    }
}
