/*
 * Plays a latest episode once IronSource's LevelPlay rewarded video grants its reward; the other
 * callbacks do nothing, so an unavailable, failed or closed ad plays nothing. The episode goes to
 * the row's holder with its own link.
 */
package app.listeners2;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.quareto.data.model.episode.LatestEpisodes;

/**
 * IronSource's rewarded video shown before a latest episode plays (ActionClickListener4 kind 1):
 * the reward plays the episode, a series episode ("serie") at its position.
 */
public final class IronSourceRewardCallback implements LevelPlayRewardedVideoListener {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    public final String type;
    public final LatestEpisodes episode;
    /**
     * Passed on only when type is "serie"; other types play at position 0.
     */
    public final int position;

    public IronSourceRewardCallback(ChannelAdapter.EpisodeViewHolder presenter, String type, LatestEpisodes episode, int position) {
        this.presenter = presenter;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // Calling "serie".equals(type) keeps a null type from throwing. Example: type "serie",
        // position 4 gives playEpisode(4, …); type "anime" gives playEpisode(0, …).
        presenter.playEpisode("serie".equals(type) ? position : 0, episode, episode.getLink());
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
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
