package com.quareto.ui.streaming;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.local.entity.Media;

/**
 * The channel screen's Audience Network interstitial listener (RewardedAdClickListener): the ad
 * shows once loaded, and the channel plays once it is closed (or when none could load).
 */
public final class StreamingetailsActivity$11 implements InterstitialAdListener {
    public final StreamingetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public StreamingetailsActivity$11(StreamingetailsActivity activity, InterstitialAd interstitialAd, Media media) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        StreamingetailsActivity.counter++;
        activity.startStream(media);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.startStream(media);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
