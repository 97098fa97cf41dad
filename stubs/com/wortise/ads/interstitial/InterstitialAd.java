// Stand-in for the Wortise SDK: an interstitial that loads, and when shown reports shown then dismissed on the main looper.
package com.wortise.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wortise.ads.AdError;

public class InterstitialAd {
    public interface Listener {
        void onInterstitialLoaded(InterstitialAd ad);

        void onInterstitialFailedToLoad(InterstitialAd ad, AdError error);

        void onInterstitialShown(InterstitialAd ad);

        void onInterstitialFailedToShow(InterstitialAd ad, AdError error);

        void onInterstitialClicked(InterstitialAd ad);

        void onInterstitialImpression(InterstitialAd ad);

        void onInterstitialDismissed(InterstitialAd ad);
    }

    private final String adUnitId;
    private Listener listener;
    private boolean available;

    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Callbacks go to the listener set when they run, so one set right after loadAd still hears the load. */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Always loads; the Wortise SDK may instead report onInterstitialFailedToLoad, for example
     * with NO_FILL.
     */
    public void loadAd() {
        main().post(() -> {
            available = true;
            if (listener != null) {
                listener.onInterstitialLoaded(this);
            }
        });
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Displays nothing and reports shown, impression and dismissed back to back; the SDK shows a
     * full-screen ad first.
     */
    public void showAd() {
        main().post(() -> {
            if (listener == null) {
                return;
            }
            if (!available) {
                listener.onInterstitialFailedToShow(this, AdError.NOT_AVAILABLE);
                return;
            }
            available = false;
            listener.onInterstitialShown(this);
            listener.onInterstitialImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        listener = null;
        available = false;
    }
}
