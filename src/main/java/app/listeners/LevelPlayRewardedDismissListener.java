/*
 * Rewarded-video listener for the IronSource LevelPlay SDK that resumes playback of a saved
 * History once the user earns the reward. Only onAdRewarded acts. The other callbacks are empty,
 * so a closed, failed or unavailable ad never starts playback from here.
 */
package app.listeners;

import com.quareto.data.local.entity.History;

public final /* synthetic */ class LevelPlayRewardedDismissListener implements com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener {
    public final /* synthetic */ MovieStreamController.StreamLoader f$0;

    public final /* synthetic */ History f$1;

    public /* synthetic */ LevelPlayRewardedDismissListener(MovieStreamController.StreamLoader streamLoader, History history) {
        this.f$0 = streamLoader;
        this.f$1 = history;
    }

    public final void onAdAvailable(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
    }

    public final void onAdClicked(com.ironsource.mediationsdk.model.Placement placement, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
    }

    public final void onAdClosed(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
    }

    public final void onAdOpened(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
    }

    public final void onAdRewarded(com.ironsource.mediationsdk.model.Placement placement, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
        // Playback starts first. A new rewarded video is then requested right after
        // playFromHistory returns, so the next gated play has an ad ready.
        this.f$0.playFromHistory(this.f$1);
        com.ironsource.mediationsdk.IronSource.loadRewardedVideo();
    }

    public final void onAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError ironSourceError, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
    }

    public final void onAdUnavailable() {
    }
}
