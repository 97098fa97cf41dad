/*
 * Holds the screen, its history entry and the series, all fixed at construction, and hands all
 * three to the activity's playFromHistory only when IronSource reports the reward; every other
 * callback body is empty.
 */
package app.download;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

/** IronSource's rewarded video before the series screen's resume row plays: the reward plays the episode. */
public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {
    public final SerieDetailsActivity activity;
    /**
     * The resume row's history entry and its series, passed on unchanged once the reward arrives.
     */
    public final History history;
    public final Media media;

    public IronSourceRewardListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        activity.playFromHistory(history, media);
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

    /**
     * A failed show or a close without a reward leaves the episode unplayed, because these bodies
     * do nothing.
     */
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
