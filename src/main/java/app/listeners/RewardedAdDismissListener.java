/*
 * Wortise rewarded-ad listener that resumes a saved History after the ad is dismissed and then
 * loads a fresh ad. Only onRewardedDismissed acts; the other callbacks are empty.
 */
package app.listeners;

import com.quareto.data.local.entity.History;
import com.wortise.ads.AdError;
import com.wortise.ads.rewarded.RewardedAd;
import com.wortise.ads.rewarded.models.Reward;

public final /* synthetic */ class RewardedAdDismissListener implements RewardedAd.Listener {
    public final /* synthetic */ MovieStreamController.StreamLoader f$0;

    public final /* synthetic */ History f$1;

    public /* synthetic */ RewardedAdDismissListener(MovieStreamController.StreamLoader streamLoader, History history) {
        this.f$0 = streamLoader;
        this.f$1 = history;
    }

    public final void onRewardedClicked(RewardedAd rewardedAd) {
    }

    public final void onRewardedCompleted(RewardedAd rewardedAd, Reward reward) {
    }

    /**
     * Playback is tied to dismissal, not to onRewardedCompleted, so it runs whenever the ad is
     * closed, and no reward is checked.
     */
    public final void onRewardedDismissed(RewardedAd rewardedAd) {
        MovieStreamController.StreamLoader streamLoader = this.f$0;
        streamLoader.playFromHistory(this.f$1);
        // The outer controller's shared wortiseRewardedAd is reloaded so that a later play can
        // show another ad.
        streamLoader.outer.wortiseRewardedAd.loadAd();
    }

    public final void onRewardedFailedToLoad(RewardedAd rewardedAd, AdError adError) {
    }

    public final void onRewardedFailedToShow(RewardedAd rewardedAd, AdError adError) {
    }

    public final void onRewardedImpression(RewardedAd rewardedAd) {
    }

    public final void onRewardedLoaded(RewardedAd rewardedAd) {
    }

    public final void onRewardedShown(RewardedAd rewardedAd) {
    }
}
