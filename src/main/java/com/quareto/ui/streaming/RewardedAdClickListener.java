/*
 * Shows a rewarded ad from the network named in the app settings, then dismisses the dialog that
 * offered it. The name is compared with the applovin string resource and then with fixed names.
 * Each branch hands the activity, and usually the media, to a StreamingetailsActivity callback
 * class that handles the ad's outcome. A network name matching no branch shows nothing, but the
 * dialog is still dismissed.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class RewardedAdClickListener implements View.OnClickListener
{
    public final Media media;
    public final Dialog dialog;
    public final StreamingetailsActivity activity;
    
    public RewardedAdClickListener(final Dialog dialog, final Media media, final StreamingetailsActivity activity) {
        this.activity = activity;
        this.media = media;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        final StreamingetailsActivity activity = this.activity;
        final String network = activity.settingsManager.getSettings().getRewardedNetwork();
        final String string = activity.getString(R.string.applovin);
        final Media media = this.media;
        // The constant side of each comparison is the receiver, so a null network name simply
        // falls through every branch.
        if (string.equals(network)) {
            // showAd is skipped when no ad is loaded, but the listener is set in either case,
            // after the show call.
            if (activity.maxRewardedAd.isReady()) {
                activity.maxRewardedAd.showAd();
            }
            activity.maxRewardedAd.setListener(new StreamingetailsActivity$7(activity, media));
        }
        else if ("Vungle".equals(network)) {
            // Load and play use the same placement id. playAd is called right after loadAd without
            // waiting for the load callback.
            Vungle.loadAd(activity.settingsManager.getSettings().getVungleRewardPlacement(), new StreamingetailsActivity$9());
            Vungle.playAd(activity.settingsManager.getSettings().getVungleRewardPlacement(), new AdConfig(), new StreamingetailsActivity$10(activity, media));
        }
        else if ("Ironsource".equals(network)) {
            // The video is shown before its listener is registered.
            IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourceRewardPlacement());
            IronSource.setLevelPlayRewardedVideoListener(new StreamingetailsActivity$8(activity, media));
        }
        else if ("UnityAds".equals(network)) {
            UnityAds.show(activity, activity.settingsManager.getSettings().getUnityRewardPlacement(), new StreamingetailsActivity$14(activity, media));
        }
        else if ("Admob".equals(network)) {
            final RewardedAd rewardedAd = activity.rewardedAd;
            // A null rewardedAd means no AdMob ad is loaded, so only a short toast appears.
            if (rewardedAd == null) {
                Toast.makeText(activity, "The rewarded ad wasn't ready yet", 0).show();
            }
            else {
                // The full-screen callback is attached before show so that it covers the ad's
                // whole display.
                rewardedAd.setFullScreenContentCallback(new StreamingetailsActivity$12(activity));
                activity.rewardedAd.show(activity, new com.google.android.exoplayer2.analytics.h_2(activity, media));
            }
        }
        else if ("Facebook".equals(network)) {
            // A new interstitial is created on every click with the configured id. This method
            // only loads it; the listener receives the ad instance and the media.
            final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookInterstitialId());
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new StreamingetailsActivity$11(activity, interstitialAd, media)).build());
        }
        else if ("Appodeal".equals(network)) {
            // Callbacks are set after the show call.
            Appodeal.show(activity, 128);
            Appodeal.setRewardedVideoCallbacks(new StreamingetailsActivity$13(activity, media));
        }
        // Reached on every path, including the AdMob not-ready toast.
        this.dialog.dismiss();
    }
}
