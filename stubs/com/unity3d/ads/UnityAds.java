// Stand-in for Unity Ads: init succeeds, ads load, and showing one reports start then completion on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static boolean initialized;

    private UnityAds() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Always succeeds, ignoring the game id and test mode; Unity Ads can report
     * onInitializationFailed.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        main().post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        main().post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    /** show without a listener to hear it. */
    public static void show(Activity activity, String placementId) {
        main().post(() -> shown.add(placementId));
    }

    /** The placements shown without a listener, in order (tests read them). */
    public static final java.util.List<String> shown = new java.util.ArrayList<>();

    /**
     * Reports start then COMPLETED even if nothing loaded, where Unity Ads reports a show failure.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        main().post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
