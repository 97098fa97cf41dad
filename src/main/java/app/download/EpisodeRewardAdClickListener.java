/*
 * Starts a rewarded or interstitial ad for an episode on whichever network the server settings
 * name, then closes the bottom sheet that held the button. Each branch passes the activity and
 * episode to that network's callback, which handles what follows the ad; this listener only starts
 * it. The dialog is dismissed on every path, including an unknown network name and an AdMob ad
 * that is not ready.
 */
package app.download;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import admob.AdmobRewardCallback;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;
import com.quareto.ui.seriedetails.UnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class EpisodeRewardAdClickListener implements View.OnClickListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;
    public final Dialog bottomSheetDialog;

    public EpisodeRewardAdClickListener(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes latestEpisodes, Dialog dialog) {
        this.activity = episodeDetailsActivity;
        this.episode = latestEpisodes;
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Matching is exact and case-sensitive; a null or unrecognised name matches no branch, so
        // no ad appears but the sheet still closes.
        String network = this.activity.apiService.getSettings().getRewardedNetwork();
        if ("Vungle".equals(network)) {
            Vungle.loadAd(this.activity.apiService.getSettings().getVunglePlacementId(), new VungleNoOpLoadCallback());
            // The load is requested just before play with the same placement id; only the play
            // call carries the episode.
            Vungle.playAd(this.activity.apiService.getSettings().getVunglePlacementId(), new AdConfig(), new MovieStreamController(this.activity, this.episode));
        } else if ("Ironsource".equals(network)) {
            IronSource.showRewardedVideo(this.activity.apiService.getSettings().getIronSourcePlacementId());
            IronSource.setLevelPlayRewardedVideoListener(new QualityDialogListener(this.activity, this.episode));
        } else if ("UnityAds".equals(network)) {
            UnityAds.load(this.activity.apiService.getSettings().getUnityRewardedPlacementId(), new UnityAdsLoadListener(this.activity, this.episode));
        } else if ("Admob".equals(network)) {
            // A null rewardedAd means no AdMob ad is held, so the user gets a short toast instead
            // of an ad.
            if (this.activity.rewardedAd == null) {
                Toast.makeText(this.activity, "The rewarded ad wasn't ready yet", 0).show();
            } else {
                this.activity.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this.activity, 0));
                this.activity.rewardedAd.show(this.activity, new AdmobRewardCallback(this.activity, this.episode));
            }
        } else if ("Facebook".equals(network)) {
            InterstitialAd interstitialAd = new InterstitialAd(this.activity, this.activity.apiService.getSettings().getFacebookInterstitialId());
            // Nothing here calls show(); the load result goes to the listener built with this ad
            // and the episode.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new EpisodeInterstitialListener(this.activity, interstitialAd, this.episode)).build());
        } else if ("Appodeal".equals(network)) {
            Appodeal.show(this.activity, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealEpisodeCallbacks(this.activity, this.episode));
        }
        this.bottomSheetDialog.dismiss();
    }
}
