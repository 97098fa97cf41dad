/*
 * Shows a Facebook interstitial as soon as it loads, and calls loader.playFromHistory with the
 * History captured at construction once the ad is dismissed. The click, impression and display
 * callbacks do nothing.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.local.entity.History;

public final class InterstitialAdCallback implements InterstitialAdListener {
    public final InterstitialAd interstitialAd;
    public final History history;
    public final MovieStreamController.StreamLoader loader;

    @Override
    public final void onAdClicked(Ad ad) {
    }

    /**
     * Empty, so a failed ad never reaches playFromHistory through this listener.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    public InterstitialAdCallback(MovieStreamController.StreamLoader streamLoader, InterstitialAd interstitialAd, History history) {
        this.loader = streamLoader;
        this.interstitialAd = interstitialAd;
        this.history = history;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Showing from the load callback means the ad appears as soon as its content is ready; no
        // separate show call is needed.
        this.interstitialAd.show();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Playback is deferred until dismissal and uses the History passed at construction.
        this.loader.playFromHistory(this.history);
    }
}
