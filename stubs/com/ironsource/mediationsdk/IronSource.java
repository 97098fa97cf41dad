// Stand-in for the IronSource SDK: an interstitial loads, and showing it reports opened, shown, closed on the main looper; a rewarded video reports opened, rewarded, closed.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.model.Placement;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void init(Context context, String appKey, AD_UNIT... units) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** The listener is read when the load ends, so one set right after this call still hears it. */
    public static void loadInterstitial() {
        main().post(() -> {
            interstitialReady = true;
            if (interstitialListener != null) {
                interstitialListener.onAdReady(new AdInfo("interstitial"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        main().post(() -> {
            interstitialReady = false;
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener != null) {
                AdInfo info = new AdInfo("interstitial");
                listener.onAdOpened(info);
                listener.onAdShowSucceeded(info);
                listener.onAdClosed(info);
            }
        });
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /** Loads a rewarded video: the listener set when it is ready hears it available. */
    public static void loadRewardedVideo() {
        main().post(() -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onAdAvailable(new AdInfo("rewarded_video"));
            }
        });
    }

    /** showRewardedVideo of the default placement. */
    public static void showRewardedVideo() {
        showRewardedVideo(null);
    }

    /** Reports opened, rewarded, closed; the listener is read then, so one set right after this call hears it. */
    public static void showRewardedVideo(String placementName) {
        main().post(() -> {
            LevelPlayRewardedVideoListener listener = rewardedVideoListener;
            if (listener != null) {
                AdInfo info = new AdInfo("rewarded_video");
                listener.onAdOpened(info);
                listener.onAdRewarded(new Placement(placementName), info);
                listener.onAdClosed(info);
            }
        });
    }
}
