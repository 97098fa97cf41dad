/*
 * Connects an AppLovin MAX rewarded ad to playback on the series screen. Playback of the stored
 * history entry and media starts when the video completes, and then the activity's MAX ad is
 * loaded again. onUserRewarded and all other events are empty, so a video that is hidden early or
 * fails to show starts nothing.
 */
package app.download;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }

    public MaxRewardedListener(SerieDetailsActivity serieDetailsActivity, History history2, Media media2) {
        this.activity = serieDetailsActivity;
        this.history = history2;
        this.media = media2;
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        // Playback is triggered first; the reload of the activity's maxRewardedAd follows in the
        // same callback.
        this.activity.playFromHistory(this.history, this.media);
        this.activity.maxRewardedAd.loadAd();
    }
}
