/*
 * Drives a Facebook interstitial shown before playback on the series screen. The ad is shown as
 * soon as it loads, and dismissing it resumes playback of the stored history entry and media.
 * Errors, clicks and impressions do nothing, so an ad that fails to load never starts playback.
 */
package app.download;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final SerieDetailsActivity activity;
    public final InterstitialAd ad;
    public final History history;
    public final Media media;

    @Override
    public final void onAdClicked(Ad ad2) {
    }

    @Override
    public final void onError(Ad ad2, AdError adError) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad2) {
    }

    @Override
    public final void onLoggingImpression(Ad ad2) {
    }

    public FacebookInterstitialListener(SerieDetailsActivity serieDetailsActivity, InterstitialAd interstitialAd, History history2, Media media2) {
        this.activity = serieDetailsActivity;
        this.ad = interstitialAd;
        this.history = history2;
        this.media = media2;
    }

    @Override
    public final void onAdLoaded(Ad ad2) {
        // Shows the InterstitialAd instance given to the constructor, not the callback argument.
        this.ad.show();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad2) {
        this.activity.playFromHistory(this.history, this.media);
    }
}
