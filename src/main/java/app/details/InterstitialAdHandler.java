package app.details;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.streams.StreamSource;

/**
 * Shows an interstitial as soon as it loads, then continues to playback of the stored stream
 * source once the user dismisses it.
 */
public final class InterstitialAdHandler implements InterstitialAdListener {
    public final AdController.AdHost host;
    public final InterstitialAd ad;
    /**
     * When true, playback goes through the host with the stored position; when false, only the
     * item is handed to AdController.playDirect.
     */
    public final boolean rewarded;
    public final StreamSource item;
    public final int position;

    public InterstitialAdHandler(AdController.AdHost host, InterstitialAd ad, boolean rewarded, StreamSource item, int position) {
        this.host = host;
        this.ad = ad;
        this.rewarded = rewarded;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (rewarded) {
            host.playStream(item, position);
        } else {
            AdController.playDirect(host.controller, item);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Errors are ignored, so if the ad fails to load or show, this listener never starts either
     * playback path.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
