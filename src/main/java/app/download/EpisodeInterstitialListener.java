/*
 * Listens to a Facebook Audience Network interstitial shown before an episode opens. The ad is
 * displayed as soon as it finishes loading, and the activity opens the episode when the user
 * dismisses it. Errors, clicks, display and impressions are ignored, so if loading fails this
 * listener never opens the episode.
 */
package app.download;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

public final class EpisodeInterstitialListener implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final LatestEpisodes episode;

    public EpisodeInterstitialListener(EpisodeDetailsActivity activity, InterstitialAd interstitialAd, LatestEpisodes episode) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.episode = episode;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.openEpisode(episode);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Runs only once a load request made with this listener completes, so showing here puts
        // the ad on screen without a separate step.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
