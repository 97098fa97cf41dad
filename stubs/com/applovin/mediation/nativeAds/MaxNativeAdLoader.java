// Stand-in for AppLovin MAX (ads, not served): a native ad loader whose loadAd() hands its listener a
// loaded ad and its view on the main looper; destroy(ad) releases one, destroy() the loader.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    /** The ads loaded and not destroyed yet. */
    public int liveAds;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            liveAds++;
            MaxAd ad = () -> adUnitId;
            if (listener != null) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        liveAds--;
    }

    public void destroy() {
        listener = null;
    }
}
