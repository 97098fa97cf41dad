package com.quareto.ui.streaming;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The channel screen's AdMob rewarded ad screen callback (RewardedAdClickListener): a shown ad is
 * used up, so once it closes (or fails to show) the next one loads.
 */
public final class StreamingetailsActivity$12 extends FullScreenContentCallback {
    public final StreamingetailsActivity activity;

    public StreamingetailsActivity$12(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }
}
