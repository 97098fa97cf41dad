/*
 * Wortise rewarded-ad listener for one media item that acts only when the ad is dismissed. It
 * plays the media or opens the downloads dialog, depending on the flag, then loads the next ad on
 * the activity's shared Wortise object. onRewardedCompleted and the failure callbacks are empty,
 * so the follow-up runs on dismissal whether or not a reward was reported.
 */
package app.moviedetails.ads;

import androidx.annotation.NonNull;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.wortise.ads.AdError;
import com.wortise.ads.rewarded.RewardedAd;
import com.wortise.ads.rewarded.models.Reward;

public final class WortiseRewardedListener implements RewardedAd.Listener {

    public final MovieDetailsActivity activity;
    public final boolean rewarded;
    public final Media media;

    public WortiseRewardedListener(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
    }

    @Override
    public void onRewardedLoaded(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedClicked(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedCompleted(@NonNull RewardedAd ad, @NonNull Reward reward) {
    }

    @Override
    public void onRewardedDismissed(@NonNull RewardedAd ad) {
        // The rewarded flag chosen at construction picks playback (true) or the downloads dialog
        // (false).
        if (rewarded) {
            activity.playMedia(media);
        } else {
            activity.showDownloadsDialog(media);
        }
        // Reloads right after dismissal so the shared ad is ready for the next showAd call from
        // the click listener.
        activity.wortiseRewardedAd.loadAd();
    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error) {
    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error) {
    }
}
