/*
 * Drives an Audience Network interstitial ahead of a live channel. The listener holds the same
 * InterstitialAd object so that it can show it on load and destroy it on dismissal. The Ad
 * argument passed to each callback is not used. Playback is tied to dismissal, and an error only
 * shows the not-ready toast.
 */
package app.ads;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * Audience Network interstitial for a live channel: shown once loaded, and the channel plays when
 * it is dismissed. The ad is destroyed after use.
 */
public final class FacebookListener implements InterstitialAdListener {
    public final LiveTvAdapter adapter;
    /**
     * The ad this listener controls; show and destroy act on this field, not on the callback
     * argument.
     */
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookListener(LiveTvAdapter adapter, InterstitialAd interstitialAd, Media media) {
        this.adapter = adapter;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The ad is released before the channel starts, so this instance is finished with once
        // playback begins.
        interstitialAd.destroy();
        LiveTvAdapter.playMedia(adapter, media);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
