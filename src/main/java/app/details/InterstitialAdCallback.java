/*
 * A listener for a Facebook interstitial. It shows the ad as soon as it loads and, when the user
 * dismisses it, asks the activity to resolve and play the stored history and media. Error, click,
 * display and impression events do nothing, so a failed load never leads to resolveAndPlay.
 */
package app.details;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class InterstitialAdCallback implements InterstitialAdListener {
    public final AnimeDetailsActivity activity;
    public final InterstitialAd ad;
    public final History history;
    public final Media media;

    public InterstitialAdCallback(AnimeDetailsActivity activity, InterstitialAd ad, final History history, final Media media) {
        this.activity = activity;
        this.ad = ad;
        this.history = history;
        this.media = media;
    }

    public void onInterstitialDisplayed(Ad ad2) { }

    public void onInterstitialDismissed(final Ad ad2) {
        activity.resolveAndPlay(history, media);
    }
    public void onError(Ad ad2, AdError adError) {
    }
    public void onAdLoaded(Ad ad2) {
        // Shows the ad stored at construction, not the Ad passed to this callback.
        this.ad.show();
    }
    public void onAdClicked(Ad ad2) {}
    public void onLoggingImpression(Ad ad2) {}
}
