package app.moviedetails.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * Keeps the movie details screen's AdMob rewarded ad in step with the ad on screen. A shown
 * rewarded ad is single-use: the field is cleared when it closes, and the next one is loaded.
 */
public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    public final MovieDetailsActivity activity;

    public AdMobFullScreenCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so the spent ad is not shown again while the next one loads.
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // No reload: the field stays empty until another load runs.
        activity.rewardedAd = null;
    }
}
