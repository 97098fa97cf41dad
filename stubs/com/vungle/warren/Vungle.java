// Stand-in for the Vungle SDK: init succeeds, ads load, and playing one reports its end (completed, then the end event) on the main looper.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {
    private static final Set<String> LOADED = new HashSet<>();
    private static String appId;

    private Vungle() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void init(String appId, Context context, z_2 callback) {
        Vungle.appId = appId;
        main().post(callback::onSuccess);
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static void loadAd(String placementId, b0_2 callback) {
        main().post(() -> {
            LOADED.add(placementId);
            if (callback != null) {
                callback.c(placementId);
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return LOADED.contains(placementId);
    }

    /** Plays the ad: the start event, then the end with completed = true (g), then the end (i). */
    public static void playAd(String placementId, AdConfig config, h0_2 callback) {
        main().post(() -> {
            LOADED.remove(placementId);
            callback.b(placementId);
            callback.g(placementId, true, false);
            callback.i(placementId);
        });
    }
}
