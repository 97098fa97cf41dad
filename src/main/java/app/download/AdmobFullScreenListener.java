package app.download;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

/**
 * AdMob's rewarded ad on the series screen, once shown: it is used up, and the next one loads for
 * the next watch (RewardedAdLoadListener).
 */
public final class AdmobFullScreenListener extends FullScreenContentCallback {
    public final SerieDetailsActivity activity;

    public AdmobFullScreenListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        RewardedAd.load(activity, activity.settings.getSettings().getRewardedAdUnitId(),
                new AdRequest.Builder().build(), new RewardedAdLoadListener(activity));
    }
}
