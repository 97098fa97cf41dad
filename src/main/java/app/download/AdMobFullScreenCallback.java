package app.download;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps a series episode list's AdMob rewarded ad in step with the ad on screen: a shown ad is
 * single-use, so the field is cleared when it closes and the next one loads.
 */
public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final EpisodeAdapter.StreamCallback holder;

    public AdMobFullScreenCallback(EpisodeAdapter.StreamCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.adapter.rewardedAd = null;
        holder.adapter.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.adapter.rewardedAd = null;
    }
}
