/*
 * Load callback for a Google rewarded ad that stores its result on the activity. A loaded ad
 * replaces activity.rewardedAd and a failure sets it to null. The rewarded click handler checks
 * that field before showing an ad.
 */
package app.moviedetails.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class RewardedAdLoader extends RewardedAdLoadCallback {

    public final MovieDetailsActivity activity;

    public RewardedAdLoader(MovieDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd loadedAd) {
        // Keep the loaded ad on the activity
        activity.rewardedAd = loadedAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        activity.rewardedAd = null;
    }
}
