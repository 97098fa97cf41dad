// Stand-in for Google Mobile Ads: init completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Empty adapter status map; AdMob reports each adapter's state.
                listener.onInitializationComplete(Collections::emptyMap);
            }
        });
    }
}
