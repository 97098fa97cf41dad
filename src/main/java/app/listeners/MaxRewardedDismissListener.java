/*
 * AppLovin MAX rewarded-ad listener that plays a saved History when the rewarded video completes
 * and then reloads the ad. Every other callback is empty, so a hidden, failed or unloaded ad
 * leaves playback untouched.
 */
package app.listeners;

import com.quareto.data.local.entity.History;

public final /* synthetic */ class MaxRewardedDismissListener implements com.applovin.mediation.MaxRewardedAdListener {
    public final /* synthetic */ MovieStreamController.StreamLoader f$0;

    public final /* synthetic */ History f$1;

    public /* synthetic */ MaxRewardedDismissListener(MovieStreamController.StreamLoader streamLoader, History history) {
        this.f$0 = streamLoader;
        this.f$1 = history;
    }

    public final void onAdClicked(com.applovin.mediation.MaxAd maxAd) {
    }

    public final void onAdDisplayFailed(com.applovin.mediation.MaxAd maxAd, com.applovin.mediation.MaxError maxError) {
    }

    public final void onAdDisplayed(com.applovin.mediation.MaxAd maxAd) {
    }

    public final void onAdHidden(com.applovin.mediation.MaxAd maxAd) {
    }

    public final void onAdLoadFailed(String str, com.applovin.mediation.MaxError maxError) {
    }

    public final void onAdLoaded(com.applovin.mediation.MaxAd maxAd) {
    }

    public final void onRewardedVideoCompleted(com.applovin.mediation.MaxAd maxAd) {
        // The trigger here is completion, not onUserRewarded, so playback begins when the video
        // finishes even though the reward callback does nothing.
        MovieStreamController.StreamLoader streamLoader = this.f$0;
        streamLoader.playFromHistory(this.f$1);
        // The ad is reloaded on the outer controller's shared maxRewardedAd to prepare it for
        // later plays.
        streamLoader.outer.maxRewardedAd.loadAd();
    }

    public final void onRewardedVideoStarted(com.applovin.mediation.MaxAd maxAd) {
    }

    public final void onUserRewarded(com.applovin.mediation.MaxAd maxAd, com.applovin.mediation.MaxReward maxReward) {
    }
}
