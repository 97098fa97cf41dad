/*
 * Tracks the life of a shown AdMob rewarded ad held in the activity's rewardedAd field. After the
 * ad is dismissed, it clears the field and starts loading a new ad with the rewarded unit id from
 * settings, which RewardedAdLoader stores when it arrives. A failure to show only clears the
 * field, without loading a replacement.
 */
package app.details;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class RewardedAdDismissCallback extends FullScreenContentCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdDismissCallback(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Preload the next rewarded ad
        AnimeDetailsActivity activity1 = this.activity;
        activity1.rewardedAd = null;
        AdRequest request = new AdRequest.Builder().build();
        String s1 = activity1.settingsProvider.getSettings().getRewardedAdUnitId();
        AnimeDetailsActivity activity2 = this.activity;
        RewardedAd.load(activity1, s1, request, new RewardedAdLoader(activity2));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.activity.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
