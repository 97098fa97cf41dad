/*
 * Stores the result of an AdMob rewarded ad load on the series activity, replacing any earlier ad:
 * the loaded ad on success, null on failure.
 */
package app.download;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {

    public final SerieDetailsActivity activity;

    public RewardedAdLoadListener(SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        SerieDetailsActivity serieDetailsActivity = this.activity;
        // Clearing the field lets code that checks rewardedAd for null treat a failed load as no
        // ad ready.
        serieDetailsActivity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        SerieDetailsActivity serieDetailsActivity = this.activity;
        serieDetailsActivity.rewardedAd = rewardedAd;
    }
}
