/*
 * Receives AppLovin MAX rewarded-ad callbacks for one media item. Only the completed-video
 * callback does anything: it either plays the media or opens the downloads dialog, then requests
 * the next ad. Every other callback is empty.
 */
package app.moviedetails.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class AppLovinRewardedListener implements MaxRewardedAdListener {

    public final MovieDetailsActivity activity;
    public final boolean rewarded;
    public final Media media;

    public AppLovinRewardedListener(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // The rewarded flag is fixed when the listener is built: true plays the media and false
        // shows the downloads dialog.
        if (rewarded) {
            activity.playMedia(media);
        } else {
            activity.showDownloadsDialog(media);
        }
        // Reloads the activity's shared MAX ad so the next click can find it ready, because the
        // click listener shows the ad only when isReady() returns true.
        activity.maxRewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
