/*
 * Plays a latest episode once an AppLovin MAX rewarded video completes. The constructor keeps the
 * row's holder, the episode, its kind and its place in the row, and onRewardedVideoCompleted hands
 * them to the holder's playEpisode.
 */
package app.listeners2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quareto.data.model.episode.LatestEpisodes;

/**
 * AppLovin's rewarded ad shown before a latest episode plays (ActionClickListener4 kind 1): the
 * finished video plays the episode, a series episode ("serie") at its position.
 */
public final class AppLovinRewardCallback implements MaxRewardedAdListener {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    /**
     * Only "serie" lets position through; any other kind, null included, passes 0 because the
     * comparison is called on the literal.
     */
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public AppLovinRewardCallback(ChannelAdapter.EpisodeViewHolder presenter, String type, LatestEpisodes episode, int position) {
        this.presenter = presenter;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    /**
     * Fires when the video runs to its end, not on reward (onUserRewarded is empty): type "serie",
     * position 3 gives playEpisode(3, episode, link); "anime" gives 0.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        presenter.playEpisode("serie".equals(type) ? position : 0, episode, episode.getLink());
    }

    /**
     * The other callbacks do nothing, so a failed load or display leaves the episode unplayed.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
