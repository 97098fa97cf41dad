/*
 * Full-screen callback for a rewarded ad from the Google Mobile Ads SDK, tied to a StreamLoader.
 * It clears the controller's shared `rewardedAd` field when the ad is dismissed or fails to show.
 * On dismissal it also requests a new ad, and RewardedAdLoader2 writes the result back into that
 * field.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final MovieStreamController.StreamLoader owner;

    public RewardedAdCallback(MovieStreamController.StreamLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MovieStreamController.StreamLoader owner = this.owner;
        MovieStreamController controller = owner.outer;
        // Cleared first because a rewarded ad can be shown only once, so the spent ad is not
        // reused while the new load is pending.
        controller.rewardedAd = null;
        // Preload the next rewarded ad once the current one is closed
        AdRequest request = new AdRequest.Builder().build();
        String adUnitId = controller.apiService.getSettings().getRewardedAdUnitId();
        RewardedAdLoader2 loader = new RewardedAdLoader2(owner);
        RewardedAd.load(controller.context, adUnitId, request, loader);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        owner.outer.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
