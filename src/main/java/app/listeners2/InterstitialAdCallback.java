/*
 * Shows a Facebook interstitial as soon as it loads and plays the held episode once the user
 * dismisses it. onError does nothing, so when loading fails this class does not start the episode.
 */
package app.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.model.episode.LatestEpisodes;

public final class InterstitialAdCallback implements InterstitialAdListener
{
    public final ChannelAdapter.EpisodeViewHolder callback;
    public final InterstitialAd interstitialAd;
    public final String type;
    public final LatestEpisodes episode;
    /**
     * Passed on only when type is serie; other types play with season 0.
     */
    public final int seasonNumber;

    public InterstitialAdCallback(ChannelAdapter.EpisodeViewHolder callback, InterstitialAd interstitialAd, String type, LatestEpisodes episode, int seasonNumber)
    {
        this.callback = callback;
        this.interstitialAd = interstitialAd;
        this.type = type;
        this.episode = episode;
        this.seasonNumber = seasonNumber;
    }

    @Override
    public final void onAdClicked(Ad ad)
    {

    }

    @Override
    public final void onAdLoaded(Ad ad)
    {
        interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError)
    {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad)
    {
        // type must not be null, and the comparison is exact and case sensitive, so only serie
        // passes the season number through.
        if (this.type.equals("serie"))
        {
            callback.playEpisode(seasonNumber, episode, episode.getLink());
        }
        else
        {
            callback.playEpisode(0, episode, episode.getLink());
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad)
    {

    }

    @Override
    public final void onLoggingImpression(Ad ad)
    {

    }
}
