/*
 * Holds the episode screen and the episode for an Appodeal rewarded video, and plays that episode
 * when the video reports it was finished; the seven other callbacks have empty bodies, so loading,
 * showing, closing, expiry or a click start no playback.
 */
package app.download;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

/**
 * Appodeal rewarded-video callbacks for an episode: a finished video unlocks the episode, which
 * then plays. The other events play nothing.
 */
public final class AppodealEpisodeCallbacks implements RewardedVideoCallbacks {
    /**
     * Both fields are fixed at construction, so one instance serves a single episode, and a
     * different episode needs new callbacks.
     */
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public AppodealEpisodeCallbacks(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Neither the reward amount nor its name is checked: any finished video plays the episode
        // captured when these callbacks were built.
        activity.playEpisode(episode);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
