/*
 * Stores the result of loading an AdMob rewarded ad in the activity. A loaded ad goes into
 * rewardedAd, and a failed load sets it to null, which the ad click handler treats as not ready.
 */
package app.details;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdLoader(AnimeDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        this.activity.getClass();
        this.activity.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        this.activity.rewardedAd = null;
        this.activity.getClass();
    }
}
