/*
 * Shows a Wortise interstitial in front of a server choice and then hands control back to
 * AdController2.ServerPickListener. The ad is shown as soon as it loads. When the user dismisses
 * it, onAdCompleted receives the stored group, index and context, and the same ad object starts
 * loading again. Load and show failures are ignored, so in those cases this listener never calls
 * onAdCompleted.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wortise.ads.AdError;
import com.wortise.ads.interstitial.InterstitialAd;

import app.streams.StreamSource;

public final class WortiseInterstitialListener implements InterstitialAd.Listener {
    public final AdController2.ServerPickListener listener;
    public final StreamSource group;
    public final int index;
    public final Context context;
    public final InterstitialAd ad;

    public WortiseInterstitialListener(AdController2.ServerPickListener listener,
                                       StreamSource group,
                                       int index,
                                       Context context,
                                       InterstitialAd ad) {
        this.listener = listener;
        this.group = group;
        this.index = index;
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void onInterstitialLoaded(@NonNull InterstitialAd ad) {
        // Shows the stored ad rather than the callback's argument.
        this.ad.showAd();
    }

    @Override
    public void onInterstitialShown(@NonNull InterstitialAd ad) {

    }

    @Override
    public void onInterstitialFailedToLoad(@NonNull InterstitialAd ad, @NonNull AdError adError) {

    }

    @Override
    public void onInterstitialFailedToShow(@NonNull InterstitialAd ad, @NonNull AdError adError) {

    }

    @Override
    public void onInterstitialClicked(@NonNull InterstitialAd ad) {

    }

    @Override
    public void onInterstitialDismissed(@NonNull InterstitialAd ad) {
        StreamSource group = this.group;
        listener.onAdCompleted(group, index, context);
        // The reload starts only after onAdCompleted has returned, so the next ad is requested
        // once the pick flow has been handed back.
        this.ad.loadAd();
    }

    @Override
    public void onInterstitialImpression(@NonNull InterstitialAd ad) {

    }
}
