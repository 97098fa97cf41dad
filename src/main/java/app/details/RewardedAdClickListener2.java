package app.details;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import app.streams.StreamSource;
import api.ApiService;

/**
 * Shows a rewarded ad from the network named in the server settings. Each network gets its own
 * callback carrying holder, flag, source and index for the chosen stream.
 */
public final class RewardedAdClickListener2
        implements
        View.OnClickListener
{
    public final AdController.AdHost holder;
    public final StreamSource source;
    public final int index;
    public final boolean flag;
    public final Dialog dialog;

    public RewardedAdClickListener2(AdController.AdHost holder, StreamSource source, int index, boolean flag, Dialog dialog)
    {
        this.holder = holder;
        this.source = source;
        this.index = index;
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        AdController.AdHost holder = this.holder;
        AdController adHelper2 = holder.controller;
        String networkName = adHelper2.apiService.getSettings().getRewardedNetwork();
        Context context = adHelper2.context;
        // The configured name is matched against string resources in order. A name matching none
        // shows no ad, but the dialog is still dismissed.
        boolean isWortise = context.getString(R.string.wortise).equals(networkName);
        StreamSource source = this.source;
        int index = this.index;
        boolean flag = this.flag;
        if (isWortise) {
            adHelper2.wortiseRewardedAd.showAd();
            adHelper2.wortiseRewardedAd.setListener(
                    new RewardedAdCallback2(holder, flag, source, index)
            );
        } else {
            boolean isApplovin = context.getString(R.string.applovin).equals(networkName);
            ApiService apiService = adHelper2.apiService;
            if (isApplovin) {
                // The context is cast to AnimeDetailsActivity here and on the AdMob and Appodeal
                // paths, so this listener only works from that activity.
                adHelper2.maxRewardedAd = MaxRewardedAd.getInstance(
                        apiService.getSettings().getApplovinRewardUnitId(),
                        (AnimeDetailsActivity) context
                );
                adHelper2.maxRewardedAd.loadAd();
                // showAd runs only if isReady is already true straight after loadAd. Otherwise
                // nothing is shown on this click.
                if (adHelper2.maxRewardedAd.isReady()) {
                    adHelper2.maxRewardedAd.showAd();
                }
                // As with Wortise above, the listener is set after the show call.
                adHelper2.maxRewardedAd.setListener(
                        new RewardedVideoListener3(holder, flag, source, index)
                );
            } else if (context.getString(R.string.vungle).equals(networkName)) {
                Vungle.playAd(
                        apiService.getSettings().getVunglePlacementId(), new AdConfig(),
                        new VungleAdListener3(holder, flag, source, index)
                );
            } else if (context.getString(R.string.ironsource).equals(networkName)) {
                IronSource.showRewardedVideo(apiService.getSettings().getIronsourceRewardPlacementName());
                IronSource.setLevelPlayRewardedVideoListener(
                        new RewardedVideoListener(
                                holder,
                                flag, source, index
                        )
                );
            } else if (context.getString(R.string.unityads).equals(networkName)) {
                // Unity is only loaded here; nothing in this method shows it.
                UnityAds.load(
                        apiService.getSettings().getUnityRewardPlacementId(), new UnityAdsLoader(
                                holder,
                                flag, source, index
                        )
                );
            } else if (context.getString(R.string.admob).equals(networkName)) {
                RewardedAd rewardedAd = adHelper2.admobRewardedAd;
                // A null AdMob ad means none was preloaded. The user only gets a toast and no
                // stream starts.
                if (rewardedAd == null) {
                    Toast.makeText(
                            context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT
                    ).show();
                } else {
                    rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(holder));
                    adHelper2.admobRewardedAd.show(
                            (AnimeDetailsActivity) context,
                            new RewardStreamListener(holder, flag, source, index)
                    );
                }
            } else if (context.getString(R.string.appodeal).equals(networkName)) {
                Appodeal.show(
                        (AnimeDetailsActivity) context,
                        128
                );
                Appodeal.setRewardedVideoCallbacks(
                        new RewardedAdCallback(
                                holder,
                                flag, source, index
                        )
                );
            } else if (context.getString(R.string.facebook).equals(networkName)) {
                // This path uses a Facebook interstitial rather than a rewarded ad. The handler is
                // given the ad object along with the stream details.
                InterstitialAd facebookInterstitial = new InterstitialAd(
                        context,
                        apiService.getSettings().getFacebookInterstitialUnitId()
                );
                InterstitialAdHandler facebookExtendedListener = new InterstitialAdHandler(
                        holder,
                        facebookInterstitial, flag, source, index
                );
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig().withAdListener(
                                        facebookExtendedListener)
                                .build()
                );
            }
        }
        // Runs on every path, including the AdMob not-ready toast and an unmatched network name.
        dialog.dismiss();
    }
}
