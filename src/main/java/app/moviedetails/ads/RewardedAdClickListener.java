/*
 * Click handler for the rewarded-ad prompt. It reads the configured rewarded network name from the
 * activity's settings and compares it with string resources to pick a network. It then starts that
 * network's ad and attaches a listener carrying the media and the rewarded flag, so the matching
 * callback can later play the media or open downloads. Ads kept preloaded on the activity are
 * shown directly, while Vungle, Unity Ads and Facebook are loaded on the click. The prompt dialog
 * is dismissed at the end in every case.
 */
package app.moviedetails.ads;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieAdCallback;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.moviedetails.MovieUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

public final class RewardedAdClickListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;
    public final boolean rewarded;

    public RewardedAdClickListener(MovieDetailsActivity activity, Media media, boolean rewarded, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null or unknown network name matches no branch, because equals returns false for both,
        // so the click only closes the dialog.
        String adNetwork = activity.settings.getSettings().getRewardedAdNetwork();
        if (activity.getString(R.string.applovin).equals(adNetwork)) {
            // The shared MAX ad is shown only when it is ready. The listener below is replaced on
            // every click anyway, so callbacks use this click's media and flag.
            if (activity.maxRewardedAd.isReady()) {
                activity.maxRewardedAd.showAd();
            }
            activity.maxRewardedAd.setListener(new AppLovinRewardedListener(activity, rewarded, media));

        } else if (activity.getString(R.string.vungle).equals(adNetwork)) {
            // The Vungle ad is loaded on the click, and MovieAdCallback receives the flag and
            // media for the follow-up action.
            Vungle.loadAd(activity.settings.getSettings().getVunglePlacementId(), new MovieAdCallback(activity, rewarded, media));

        } else if (activity.getString(R.string.ironsource).equals(adNetwork)) {
            // Shows the video, then sets a LevelPlay listener that handles the reward for this
            // media.
            IronSource.showRewardedVideo();
            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardedListener(activity, rewarded, media));

        } else if (activity.getString(R.string.unityads).equals(adNetwork)) {
            UnityAds.load(activity.settings.getSettings().getUnityAdsPlacementId(), new MovieUnityAdsListener(activity, rewarded, media));

        } else if (activity.getString(R.string.admob).equals(adNetwork)) {
            // Google AdMob
            if (activity.rewardedAd == null) {
                // A null rewardedAd means no ad is held yet or the last load failed;
                // RewardedAdLoader sets the field to null on failure.
                AppUtils.showMessage(activity.getApplicationContext(),  "The rewarded ad wasn't ready yet");
            } else {
                RewardedAd rewardedAd = activity.rewardedAd;
                // The full-screen callback is attached before show is called, and the reward
                // listener is passed to show itself.
                rewardedAd.setFullScreenContentCallback(new AdMobFullScreenCallback(activity));
                activity.rewardedAd.show(activity, new RewardEarnedListener(activity, rewarded, media));
            }

        } else if (activity.getString(R.string.appodeal).equals(adNetwork)) {
            // Show Appodeal rewarded
            Appodeal.show(activity, Appodeal.REWARDED_VIDEO);

            // Add Appodeal callbacks
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardedCallback(activity, rewarded, media));

        } else if (activity.getString(R.string.facebook).equals(adNetwork)) {
            // Facebook ads
            InterstitialAd rewardedVideoAd = new InterstitialAd(activity, activity.settings.getSettings().getFacebookInterstitialId());
            // Set the AdListener
            InterstitialAdListener2 listener = new InterstitialAdListener2(activity, rewardedVideoAd, rewarded, media);
            // Load the ad
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());

        } else if (activity.getString(R.string.wortise).equals(adNetwork)) {
            // Show Wortise rewarded ad
            activity.wortiseRewardedAd.showAd();

            // Add Ads callbacks
            activity.wortiseRewardedAd.setListener(new WortiseRewardedListener(activity, rewarded, media));
        }
        // Runs after every branch, including when no network matched or no ad was ready.
        dialog.dismiss();
    }
}
