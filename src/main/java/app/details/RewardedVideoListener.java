/*
 * Reacts to IronSource rewarded-video events for an episode, and only the reward event does
 * anything: it starts playback of the stored stream through the ad host. All other callbacks,
 * including show failure and unavailability, are empty, so playback starts only when a reward
 * arrives.
 */
package app.details;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.streams.StreamSource;

public final class RewardedVideoListener implements LevelPlayRewardedVideoListener {
    public final AdController.AdHost owner;
    public final StreamSource media;
    public final boolean useDirectReward;
    public final int position;

    public RewardedVideoListener(AdController.AdHost _owner, boolean _useDirectReward, StreamSource _media, int _position) {
        this.owner = _owner;
        this.useDirectReward = _useDirectReward;
        this.media = _media;
        this.position = _position;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        boolean direct = this.useDirectReward;
        StreamSource source = this.media;
        AdController.AdHost episodeHolder = this.owner;
        // When useDirectReward is true, the host's playStream gets the source and the stored
        // position. When false, AdController.playDirect gets the host's fragment and the source,
        // and position is unused.
        if (direct) {
            episodeHolder.playStream(source, this.position);
        } else {
            AdController.playDirect(episodeHolder.fragment, source);
        }
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }
}
