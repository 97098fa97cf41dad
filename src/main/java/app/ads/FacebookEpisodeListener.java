package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.streams.StreamSource;

/**
 * Audience Network interstitial for an episode picked in the player's episode list
 * (RewardAdClickListener): shown once loaded, and the episode plays when it is dismissed. (The
 * name FacebookInterstitialListener that RewardAdClickListener gives it is taken in this package
 * by the movie list's listener.)
 */
public final class FacebookEpisodeListener implements InterstitialAdListener {
    public final AdController2.ServerPickListener owner;
    public final InterstitialAd ad;
    public final StreamSource episode;
    public final int position;
    public final Context context;

    public FacebookEpisodeListener(AdController2.ServerPickListener owner, InterstitialAd ad, StreamSource episode,
                                   int position, Context context) {
        this.owner = owner;
        this.ad = ad;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.onAdCompleted(episode, position, context);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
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
}
