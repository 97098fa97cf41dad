/*
 * Shows a Facebook interstitial for a tapped movie and plays that movie afterwards. onAdLoaded
 * shows the InterstitialAd held in the field rather than the callback argument. Dismissal hands
 * the stored Media to PlayerMovieListAdapter.playMedia. The error callback does nothing, so a
 * failed ad never starts playback here.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.local.entity.Media;

public final class FacebookInterstitialListener2 implements InterstitialAdListener {

    public final PlayerMovieListAdapter owner;
    public final InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener2(PlayerMovieListAdapter owner, InterstitialAd ad, Media media) {
        this.owner = owner;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        PlayerMovieListAdapter.playMedia(this.owner, this.media);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
