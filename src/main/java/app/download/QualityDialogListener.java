/*
 * Links an IronSource rewarded video to an episode's playback. Of the seven callbacks, only two
 * act: the reward hands the held episode to the activity, and a failed show is logged.
 * Availability changes, opening, clicks and closing are ignored.
 */
package app.download;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

import logging.Logger2;

/**
 * IronSource rewarded-video listener for an episode: the reward unlocks the episode, which then
 * plays. The other events play nothing.
 */
public final class QualityDialogListener implements LevelPlayRewardedVideoListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public QualityDialogListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        // The error is only logged. Nothing else runs here, so the episode is not played after a
        // failed show.
        Logger2.log.e("IronSource rewarded video failed: %s", error);
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // Closing the ad without this event plays nothing, because onAdClosed is empty; playback
        // depends on the reward alone.
        activity.playEpisode(episode);
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
