/*
 * Load callback that stores a loaded rewarded ad in the owning controller's `rewardedAd` field, or
 * sets that field to null when loading fails. Callers therefore find either a ready ad or null.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader2 extends RewardedAdLoadCallback {
    public final MovieStreamController.StreamLoader owner;

    public RewardedAdLoader2(MovieStreamController.StreamLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd ad) {
        owner.outer.rewardedAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {

        MovieStreamController controller = owner.outer;
        controller.rewardedAd = null;
    }
}
