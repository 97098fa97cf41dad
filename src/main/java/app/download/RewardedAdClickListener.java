/*
 * Shows a rewarded ad from the network named in the server settings when the user clicks, then
 * dismisses the dialog. The EpisodeAdapter behind the stream callback supplies the settings, the
 * context, and the ad instances it already holds for Wortise and AdMob. The AppLovin instance is
 * fetched here and stored on that adapter. Each network gets a listener built from the stream
 * callback, the rewarded flag, the source and the position.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import api.ApiService;
import app.streams.StreamSource;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final EpisodeAdapter.StreamCallback owner;
    public final StreamSource series;
    public final int position;
    /**
     * Passed unchanged to every network listener.
     */
    public final boolean rewarded;
    public final Dialog dialog;

    public RewardedAdClickListener(EpisodeAdapter.StreamCallback holder, StreamSource source, int pos, boolean rewarded, Dialog dialog) {
        this.owner = holder;
        this.series = source;
        this.position = pos;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        final EpisodeAdapter.StreamCallback holder = owner;
        final EpisodeAdapter controller = holder.controller;
        final ApiService apiService = controller.apiService;
        // Matched against string resources; a name that matches none shows nothing, and the dialog
        // is still dismissed.
        final String network = apiService.getSettings().getRewardedNetwork();
        final Context ctx = controller.context;
        {
            final boolean isWortise = ctx.getString(R.string.wortise).equals(network);
            final EpisodeAdapter controller1 = holder.controller;
            final StreamSource source = this.series;
            final int pos = this.position;
            final boolean rewarded = this.rewarded;
            // Wortise uses the adapter's existing rewarded ad, and showAd runs before its listener
            // is set.
            if (isWortise) {
                controller1.wortiseRewardedAd.showAd();
                controller1.wortiseRewardedAd.setListener(new WortiseRewardListener(holder,rewarded,source,pos));
            } else if (ctx.getString(R.string.applovin).equals(network)) {
                // getInstance is given the context cast to SerieDetailsActivity, so any other
                // context type throws ClassCastException.
                controller.maxRewardedAd = MaxRewardedAd.getInstance(apiService.getSettings().getApplovinRewardedUnitId(),(SerieDetailsActivity) ctx);
                controller.maxRewardedAd.loadAd();
                // The ad is shown only if isReady is already true right after loadAd; otherwise
                // this click shows nothing, but the listener is still attached.
                if (controller.maxRewardedAd.isReady()) controller.maxRewardedAd.showAd();
                controller.maxRewardedAd.setListener(new MaxRewardListener(holder,rewarded,source,pos));
            } else if (ctx.getString(R.string.vungle).equals(network)) {
                // Vungle plays the placement directly, with no load step in this branch.
                Vungle.playAd(apiService.getSettings().getVunglePlacementId(), new AdConfig(), new VungleRewardListener(holder,rewarded,source,pos));
            } else if (ctx.getString(R.string.ironsource).equals(network)) {
                // Shows the named placement first and then registers the LevelPlay rewarded
                // listener.
                IronSource.showRewardedVideo(apiService.getSettings().getIronsourceRewardedPlacementName());
                IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(holder,rewarded,source,pos));
            } else if (ctx.getString(R.string.unityads).equals(network)) {
                // Unity only loads here, and UnityRewardListener receives the load result.
                UnityAds.load(apiService.getSettings().getUnityRewardedPlacementId(), new UnityRewardListener(holder,rewarded,source,pos));
            } else if (ctx.getString(R.string.admob).equals(network)) {
                // AdMob depends on the adapter's rewardedAd already being set; null gets a
                // not-ready toast instead.
                final RewardedAd ad = controller.rewardedAd;
                if (ad == null) {
                    Toast.makeText(ctx, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                } else {
                    // The full-screen callback is registered before show; RewardEarnedListener is
                    // passed to show and receives the reward event.
                    controller.rewardedAd.setFullScreenContentCallback(new AdMobFullScreenCallback(holder));
                    ad.show((SerieDetailsActivity) ctx, new RewardEarnedListener(holder,rewarded,source,pos));
                }
            } else if (ctx.getString(R.string.appodeal).equals(network)) {
                // Shows the rewarded video first and then registers the Appodeal callbacks.
                Appodeal.show((SerieDetailsActivity) ctx, Appodeal.REWARDED_VIDEO);
                Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(holder,rewarded,source,pos));
            } else if (ctx.getString(R.string.facebook).equals(network)) {
                // This branch uses a Facebook interstitial created on each click, and the instance
                // is handed to FacebookRewardListener.
                final InterstitialAd ad = new InterstitialAd(ctx, apiService.getSettings().getFacebookInterstitialUnitId());
                ad.loadAd(ad.buildLoadAdConfig()
                        .withAdListener(new FacebookRewardListener(holder,ad,rewarded,source,pos))
                        .build());
            } else if (ctx.getString(R.string.wortise).equals(network)) {
                controller1.wortiseRewardedAd.showAd();
                controller1.wortiseRewardedAd.setListener(new WortiseRewardListener(holder,rewarded,source,pos));
            }
        }
        // Runs after every branch, including when no network matched.
        dialog.dismiss();
    }
}
