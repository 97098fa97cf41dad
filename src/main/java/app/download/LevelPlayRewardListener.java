/*
 * Gates an episode source behind an ironSource LevelPlay rewarded video. When the reward is
 * earned, the ad flag picks the outcome: true plays the source at its list position, false
 * downloads it. Another rewarded video is then requested. Every other event is ignored, so a
 * closed or failed ad neither plays nor downloads.
 */
package app.download;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.streams.StreamSource;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {
    public final EpisodeAdapter.StreamCallback holder;
    /**
     * True means play and false means download; position is used only on the play path.
     */
    public final boolean ad;
    public final StreamSource media;
    public final int position;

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
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    public LevelPlayRewardListener(EpisodeAdapter.StreamCallback holder2, boolean z, StreamSource streamSource, int i) {
        this.holder = holder2;
        this.ad = z;
        this.media = streamSource;
        this.position = i;
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        EpisodeAdapter.StreamCallback holder2 = this.holder;
        if (this.ad) {
            holder2.playSource(this.media, this.position);
        } else {
            holder2.downloadEpisode(this.media);
        }
        // Runs after either action, so a new rewarded video is loaded for the next request.
        IronSource.loadRewardedVideo();
    }
}
