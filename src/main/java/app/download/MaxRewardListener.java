package app.download;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.streams.StreamSource;

/**
 * A series episode row's AppLovin MAX rewarded ad: once the video is completed, the flag chooses
 * playing the episode (true) or downloading it (false), and the next ad loads. The other events
 * change nothing, so an ad closed early or failing plays nothing.
 */
public final class MaxRewardListener implements MaxRewardedAdListener {
    public final EpisodeAdapter.StreamCallback holder;
    public final boolean rewarded;
    public final StreamSource episode;
    public final int position;

    public MaxRewardListener(EpisodeAdapter.StreamCallback holder, boolean rewarded, StreamSource episode, int position) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        if (rewarded) {
            holder.playSource(episode, position);
        } else {
            holder.downloadEpisode(episode);
        }
        holder.adapter.maxRewardedAd.loadAd();
    }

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
