/*
 * Shows a Facebook Audience Network interstitial before the stream links of one Media are fetched
 * for a PlayerMoviesAdapter2.MovieViewHolder. The same fetchStreamLinks call runs whether the ad
 * fails or is dismissed, so the links are fetched either way. Clicks, impressions and the
 * displayed event are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.local.entity.Media;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final PlayerMoviesAdapter2.MovieViewHolder owner;
    public final InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener(PlayerMoviesAdapter2.MovieViewHolder owner,
                                        InterstitialAd ad,
                                        Media media) {
        this.owner = owner;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error skips the ad and fetches the links at once.
        PlayerMoviesAdapter2.MovieViewHolder.fetchStreamLinks(owner, media);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the InterstitialAd stored in the field, not the Ad argument that the callback
        // receives.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Fetches the stream links once the shown interstitial is dismissed.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        PlayerMoviesAdapter2.MovieViewHolder.fetchStreamLinks(owner, media);
    }
}
