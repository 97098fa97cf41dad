package app.download;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.streams.StreamSource;

/**
 * A series episode row's Audience Network interstitial (in place of a rewarded ad): shown as soon
 * as it loads; once dismissed, the flag chooses playing the episode (true) or downloading it
 * (false). A failed load frees the ad and continues nothing.
 */
public final class FacebookRewardListener implements InterstitialAdListener {
    public final EpisodeAdapter.StreamCallback holder;
    public final InterstitialAd ad;
    public final boolean rewarded;
    public final StreamSource episode;
    public final int position;

    public FacebookRewardListener(EpisodeAdapter.StreamCallback holder, InterstitialAd ad, boolean rewarded, StreamSource episode, int position) {
        this.holder = holder;
        this.ad = ad;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        if (rewarded) {
            holder.playSource(episode, position);
        } else {
            holder.downloadEpisode(episode);
        }
        ad.destroy();
    }

    @Override
    public void onError(Ad failed, AdError adError) {
        ad.destroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad shown) {
    }
}
