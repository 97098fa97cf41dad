/*
 * Handles a tap in the reward prompt dialog. It starts an interstitial on the ad network named in
 * settings and gives that network's listener the stream source, position, context and
 * ServerPickListener for completing the pick. A network whose required id is null shows a
 * not-ready message instead. The dialog is dismissed after every branch, including an unknown or
 * null network, which starts no ad.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import api.ApiService;
import app.misc.AppUtils;
import app.details.VungleLoadListener;
import app.streams.StreamSource;

public final class RewardAdClickListener implements View.OnClickListener {

    public final AdController2.ServerPickListener owner;
    public final Context context;
    public final StreamSource media;
    public final int position;
    public final Dialog dialog;

    public RewardAdClickListener(AdController2.ServerPickListener serverPickListener, Context context, StreamSource streamSource, int i, Dialog dialog) {
        this.owner = serverPickListener;
        this.context = context;
        this.media = streamSource;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AdController2.ServerPickListener owner = this.owner;
        AdController2 adController2 = owner.controller;
        ApiService apiConfig = adController2.apiService;
        // A null or unrecognized network matches none of the resource strings below, so only the
        // dismissal at the end runs.
        String adType = apiConfig.getSettings().getAdNetwork();
        Context context = this.context;
        boolean hasAdType = context.getString(R.string.applovin).equals(adType);
        StreamSource media = this.media;
        int pos = this.position;
        if (hasAdType) {
            // AppLovin relies on the controller's preloaded interstitial. showAd is called, then
            // the listener is replaced with one bound to this pick, and AppLovinAdListener reloads
            // the ad once it is hidden.
            adController2.interstitial.showAd();
            adController2.interstitial.setListener(new AppLovinAdListener(pos, context, media, owner));
        } else if (context.getString(R.string.vungle).equals(adType)) {
            if (apiConfig.getSettings().getVunglePlacementId() == null) {
                AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
            } else {
                // Vungle loads and then plays the same placement, and VungleRewardListener reports
                // completion to the owner.
                Vungle.loadAd(apiConfig.getSettings().getVunglePlacementId(), new VungleLoadListener());
                Vungle.playAd(apiConfig.getSettings().getVunglePlacementId(), new AdConfig(), new VungleRewardListener(pos, context, media, owner));
            }
        } else if (context.getString(R.string.ironsource).equals(adType)) {
            if (apiConfig.getSettings().getIronsourceInterstitialPlacement() == null) {
                AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
            } else {
                // IronSource is asked to load, and the pick's listener is registered right after
                // that call.
                IronSource.loadInterstitial();
                IronSource.setLevelPlayInterstitialListener(new IronSourceAdListener(pos, context, media, owner));
            }
        } else if (context.getString(R.string.unityads).equals(adType)) {
            if (apiConfig.getSettings().getUnityAdUnitId() == null) {
                AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
            } else {
                UnityAds.load(apiConfig.getSettings().getUnityAdUnitId(), new UnityAdLoadListener(pos, context, media, owner));
            }
        } else if (context.getString(R.string.admob).equals(adType)) {
            if (apiConfig.getSettings().getAdmobInterstitialUnitId() == null) {
                AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
            } else {
                AdRequest build = new AdRequest.Builder().build();
                InterstitialAd.load(context, apiConfig.getSettings().getAdmobInterstitialUnitId(), build, new AdMobInterstitialListener(pos, context, media, owner));
            }
        } else if (context.getString(R.string.facebook).equals(adType)) {
            // Facebook has no null check on its interstitial id. The listener receives the ad
            // object along with the pick data.
            com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, apiConfig.getSettings().getFacebookInterstitialId());
            FacebookEpisodeListener facebookInterstitialListener = new FacebookEpisodeListener(owner, interstitialAd, media, pos, context);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
        } else if (context.getString(R.string.appodeal).equals(adType)) {
            // Appodeal only gets new callbacks here. AppodealInterstitialListener shows the ad
            // when Appodeal reports one loaded and completes the pick on close.
            Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(pos, context, media, owner));
        } else if (context.getString(R.string.wortise).equals(adType)) {
            com.wortise.ads.interstitial.InterstitialAd interstitialAd2 = new com.wortise.ads.interstitial.InterstitialAd(context, apiConfig.getSettings().getWortiseInterstitialId());
            interstitialAd2.loadAd();
            // For Wortise, the listener is set on the same object after loadAd has been called.
            interstitialAd2.setListener(new WortiseInterstitialListener(owner, media, pos, context, interstitialAd2));
        }
        // This runs after every branch, so the dialog closes even when the ad is not ready or no
        // network matched.
        this.dialog.dismiss();
    }
}
