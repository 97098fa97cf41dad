/*
 * A single click listener serves three dialogs. actionType decides which branch runs and how the
 * untyped owner, source, index and payload fields are cast. Type 0 opens the chosen quality's URL
 * in an external player by intent. Type 1 shows a rewarded ad from whichever network the settings
 * name, then dismisses the dialog. Any other type starts a download of the chosen quality. The
 * fields are fixed at construction, so the caller must pass objects that match the type it picks,
 * or the casts in onClick throw ClassCastException on the first click.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.animes.StreamResultCallback;
import com.quareto.ui.base.BaseActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.wortise.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import api.ApiService;
import app.download.QualitySelectListener;
import app.listeners2.AdPlayCallback;
import app.listeners2.AdmobFullScreenCallback;
import app.listeners2.AppLovinRewardCallback;
import app.listeners2.AppodealRewardCallback;
import app.listeners2.ChannelAdapter;
import app.listeners2.EmptyVungleCallback;
import app.listeners2.InterstitialAdCallback;
import app.listeners2.IronSourceRewardCallback;
import app.listeners2.RewardEarnedListener;
import app.listeners2.UnityAdLoadListener2;
import app.listeners2.WortiseRewardCallback;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * The dialog the listener acts for; each branch hides or dismisses it, but type 0 hides it
     * only when the player launch succeeds.
     */
    public final Dialog dialog;
    public final Object owner;
    /**
     * For type 0 and the default type, a position in the source list of QualityOption entries;
     * type 1 only forwards it to the ad callbacks.
     */
    public final int index;
    public final Object source;
    /**
     * Type 1 expects a String here and hands it to the ad callbacks, type 0 expects a History, and
     * every other type expects a StreamSource.
     */
    public final Object payload;
    public final int actionType;

    public ActionClickListener4(Object owner, Object source, int index, Object payload, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner      = owner;
        this.source     = source;
        this.index      = index;
        this.payload    = payload;
        this.dialog     = dialog;
    }

    @Override
    public void onClick(View v) {
        // actionType selects which dialog this listener belongs to
        switch (actionType) {
            // actionType 0 expects a StreamResultCallback, a list of QualityOption and a
            // History.
            case 0:
                onClickDownload((Dialog)dialog , (StreamResultCallback)owner , (ArrayList) source , index , (History) payload);
                break;
            case 1:
                // Type 1: the owner is an episode view holder, and its outer adapter supplies the
                // settings, the context and the ad objects.
                onClick((Dialog) dialog, (ChannelAdapter.EpisodeViewHolder)owner, (LatestEpisodes)source, index);
                break;
            default:
                // Every other value lands here, so an unknown actionType is treated as the
                // download case.
                this.onClick((Dialog)dialog, (QualitySelectListener)owner, (ArrayList)source, index, (StreamSource)payload);
                break;
        }
    }


        // Opens the selected quality in MX Player, or its store page when it is not installed
        private void onClickDownload(Dialog dialog, StreamResultCallback owner, ArrayList source, int index, History payload) {
                // The index must be within source; an index outside it throws before any intent is
                // built.
                String url = ((QualityOption) source.get(index)).url;
                Intent intent = new Intent("android.intent.action.VIEW");
                ny_2.g(url, intent, "video/*", "com.mxtech.videoplayer.ad");
                intent.putExtra("title" , payload.getTitle());
                intent.putExtra("poster" , payload.getPosterPath());
                Bundle bundle = new Bundle();
                iy_2.f(owner.callback.activity.settingsProvider, bundle, "User-Agent");
                // The same Bundle object is attached under both the platform HTTP-headers key and
                // a plain "headers" key.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    owner.callback.activity.startActivity(intent);
                    // The dialog is hidden only after startActivity returns, so it stays open when
                    // no activity handles the intent.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // With no handler for the player intent, the catch opens the player's store
                    // listing through a market URI instead.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    owner.callback.activity.startActivity(intent2);
                }
        }


    // Shows a rewarded ad from the configured network before unlocking the episode
    private void onClick(final Dialog dialog, final ChannelAdapter.EpisodeViewHolder owner, final LatestEpisodes source, final int index) {
        // The network name from settings picks one branch; a name that matches none shows no ad,
        // yet the dialog is still dismissed at the end.
        String ads = owner.outer.apiService.getSettings().getRewardedAdsNetwork();
        final Context adapterContext = owner.outer.context;
        // The first two networks are compared with string resources and the rest with literal
        // names, and every comparison is case-sensitive.
        if (adapterContext.getString(R.string.applovin).equals(ads)) {
            owner.outer.applovinAd = MaxRewardedAd.getInstance(owner.outer.apiService.getSettings().getApplovinRewardUnitId(), (BaseActivity) adapterContext);
            owner.outer.applovinAd.loadAd();
            // showAd runs only if the ad reports ready right after loadAd; the reward listener is
            // set only after both calls.
            if (owner.outer.applovinAd.isReady()) {owner.outer.applovinAd.showAd();}
            owner.outer.applovinAd.setListener(new AppLovinRewardCallback(owner, (String)this.payload , source, index));
        } else if (adapterContext.getString(R.string.wortise).equals(ads)) {
            owner.outer.wortiseAd = new RewardedAd(adapterContext, owner.outer.apiService.getSettings().getWortiseRewardUnitId());
            owner.outer.wortiseAd.loadAd();
            owner.outer.wortiseAd.showAd();
            owner.outer.wortiseAd.setListener(new WortiseRewardCallback(owner, (String)this.payload , source, index));
        } else if ("Vungle".equals(ads)) {
            // Load and play are called back to back with the same placement id, and the reward
            // callback is the one passed to playAd.
            Vungle.loadAd(owner.outer.apiService.getSettings().getVungleRewardPlacementId(), new EmptyVungleCallback());
            Vungle.playAd(owner.outer.apiService.getSettings().getVungleRewardPlacementId(), new AdConfig(), new AdPlayCallback(owner , (String)this.payload , source, index));
        } else if ("Ironsource".equals(ads)) {
            IronSource.showRewardedVideo(owner.outer.apiService.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardCallback(owner, (String)this.payload , source, index));
        } else if ("UnityAds".equals(ads)) {
            // This network is only loaded here; its load listener receives the same arguments the
            // other branches give their reward callbacks.
            UnityAds.load(owner.outer.apiService.getSettings().getUnityRewardPlacementId(), new UnityAdLoadListener2(owner, (String)this.payload , source, index));
        } else if ("Admob".equals(ads)) {
            // This branch needs an ad already held in the adapter; when it is null, a toast is
            // shown and no reward callback is created.
            if (owner.outer.admobAd == null) {
                Toast.makeText(adapterContext, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                owner.outer.admobAd.setFullScreenContentCallback(new AdmobFullScreenCallback(owner));
                owner.outer.admobAd.show((BaseActivity) adapterContext, new RewardEarnedListener(owner , (String)this.payload , source, index));
            }
        } else if ("Facebook".equals(ads)) {
            // This network uses an interstitial rather than a rewarded ad, and its callback
            // receives the ad object itself.
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(adapterContext, owner.outer.apiService.getSettings().getFacebookInterstitialUnitId());
            InterstitialAdCallback interstitialAdCallback = new InterstitialAdCallback(owner, ad, (String)this.payload , source, index);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(interstitialAdCallback).build());
        } else if ("Appodeal".equals(ads)) {
            Appodeal.show((BaseActivity) adapterContext, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(owner , (String)this.payload , source, index));
        }
        // Runs after every branch, including when the network name matched none.
        dialog.dismiss();
    }


        private void onClick(Dialog dialog, QualitySelectListener owner, ArrayList source, int index, StreamSource payload) {
                // The context and URL come through the owner chain, and the payload is passed with
                // the URL to AppUtils.startDownload.
                Context context = owner.owner.adapter.context;
                String url = ((QualityOption)source.get(index)).url;
                ApiService apiService = owner.owner.adapter.apiService;
                AppUtils.startDownload(context, url, payload);
                // The dialog is hidden rather than dismissed.
                dialog.hide();
        }
}
