/*
 * Plays a latest episode once Appodeal reports its rewarded video finished. The constructor keeps
 * the row's holder, the episode, its kind and its place in the row, and the finish callback passes
 * them to the holder's playEpisode.
 */
package app.listeners2;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.model.episode.LatestEpisodes;

/**
 * Appodeal's rewarded video shown before a latest episode plays (ActionClickListener4 kind 1): the
 * finished video plays the episode, a series episode ("serie") at its position.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public AppodealRewardCallback(ChannelAdapter.EpisodeViewHolder presenter, String type, LatestEpisodes episode, int position) {
        this.presenter = presenter;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    /**
     * The reward amount and currency are not read; only "serie" passes position, so "anime" or
     * null gives 0.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        presenter.playEpisode("serie".equals(type) ? position : 0, episode, episode.getLink());
    }

    @Override
    public void onRewardedVideoClicked() {
    }

    /**
     * Closing is ignored even when finished is false, so only the finish callback starts playback.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }
}
