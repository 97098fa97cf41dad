// Stand-in for AppLovin MAX: an interstitial that loads, and when shown reports displayed then hidden on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.ad = () -> this.adUnitId;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** Callbacks go to the listener set when they run, so a listener set right after load or show still hears them. */
    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main().post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        main().post(() -> {
            ready = false;
            if (listener != null) {
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
