// Stand-in for the Appodeal SDK: init caches an interstitial, new callbacks hear it loaded, and show reports shown then closed (a rewarded video: shown, finished, closed) on the main looper.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.ArrayList;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int REWARDED_VIDEO = 128;

    private static int loadedTypes;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** The older form, without an initialisation callback. */
    public static void initialize(Context context, String appKey, int adTypes) {
        initialize(context, appKey, adTypes, null);
    }

    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        main().post(() -> {
            loadedTypes |= adTypes;
            if (callback != null) {
                callback.onInitializationFinished(new ArrayList<>());
            }
        });
    }

    /** Callbacks set while an interstitial is cached are told it is loaded. */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        main().post(() -> {
            if (callbacks != null && interstitialCallbacks == callbacks && isLoaded(INTERSTITIAL)) {
                callbacks.onInterstitialLoaded(false);
            }
        });
    }

    /** Read when a shown rewarded video reports, so callbacks set right after show still hear it. */
    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return (loadedTypes & adTypes) == adTypes;
    }

    public static boolean show(Activity activity, int adTypes) {
        if (!isLoaded(adTypes)) {
            return false;
        }
        main().post(() -> {
            InterstitialCallbacks callbacks = interstitialCallbacks;
            if ((adTypes & INTERSTITIAL) != 0 && callbacks != null) {
                callbacks.onInterstitialShown();
                callbacks.onInterstitialClosed();
            }
            RewardedVideoCallbacks rewarded = rewardedVideoCallbacks;
            if ((adTypes & REWARDED_VIDEO) != 0 && rewarded != null) {
                rewarded.onRewardedVideoShown();
                rewarded.onRewardedVideoFinished(1, "reward");
                rewarded.onRewardedVideoClosed(true);
            }
        });
        return true;
    }

    public static void destroy(int adTypes) {
        loadedTypes &= ~adTypes;
    }
}
