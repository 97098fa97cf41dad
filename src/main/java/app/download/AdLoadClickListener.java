/*
 * Handles a click that either plays the first quality option directly or goes through the
 * interstitial ad network named in the server settings. The constructor picks the role: mode 0
 * keeps a QualitySelectListener and a list of quality options, and mode 1 keeps a server-pick
 * callback and a Context. Both roles use the untyped holder and sources fields, and onClick casts
 * them back according to mode, so what those fields mean depends on which constructor built the
 * instance. In mode 1 each network gets a listener built from the position, context, source and
 * callback.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ads.AdMobInterstitialListener;
import app.ads.AppLovinAdListener;
import app.ads.AppodealInterstitialListener;
import app.ads.FacebookEpisodeListener;
import app.ads.AdController2;
import app.ads.IronSourceAdListener;
import app.ads.UnityAdLoadListener;
import app.ads.VungleAdListener;
import app.ads.VungleRewardListener;
import app.ads.WortiseInterstitialListener;
import api.ApiService;
import app.misc.AppUtils;
import app.streams.StreamLink;
import app.streams.StreamSource;
import app.quality.QualityOption;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 plays directly, and any other value, including 1, takes the ad
     * branch.
     */
    public final int mode;
    /**
     * Holds a QualitySelectListener in mode 0 and an AdController2.ServerPickListener in mode 1,
     * and is cast by mode in onClick.
     */
    public final Object holder;
    public final StreamSource series;
    public final int position;
    /**
     * Holds an ArrayList of QualityOption in mode 0 but the Context in mode 1.
     */
    public final Object sources;
    public final Dialog dialog;

    /**
     * onClick reads index 0 of sources, so the list must hold at least one QualityOption.
     */
    public AdLoadClickListener(QualitySelectListener listener, StreamSource series, int pos, ArrayList sources, Dialog dialog) {
        this.mode = 0;
        this.holder = listener;
        this.series = series;
        this.position = pos;
        this.sources = sources;
        this.dialog = dialog;
    }

    /**
     * The Context is stored in sources, so onClick in mode 1 casts sources back to Context.
     */
    public AdLoadClickListener(AdController2.ServerPickListener callback, Context ctx, StreamSource source, int pos, Dialog dialog) {
        this.mode = 1;
        this.holder = callback;
        this.sources = ctx;
        this.series = source;
        this.position = pos;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        final Object obj = this.holder;
        switch (this.mode) {
            case 0: {
                QualitySelectListener listener = (QualitySelectListener) obj;
                // Dereferences the listener so that a null holder throws NullPointerException
                // before any work.
                listener.getClass();
                ArrayList list = (ArrayList) sources;
                // Always plays the first quality option and the first link of the source, and
                // position is only passed through to startPlayer; an empty list throws
                // IndexOutOfBoundsException.
                String url = ((QualityOption) list.get(0)).url;
                StreamSource source = this.series;
                List linkList = source.getLinks();
                StreamLink link = (StreamLink) linkList.get(0);
                listener.owner.startPlayer(this.position, url, source, link);
                // hide() keeps the dialog object, unlike the dismiss() at the end of the ad
                // branch.
                this.dialog.hide();
                break;
            }
            default: {
                AdController2.ServerPickListener cb = (AdController2.ServerPickListener) obj;
                AdController2 loader = cb.controller;
                ApiService apiService = loader.apiService;
                // The network name picks at most one branch below by case-sensitive equality; a
                // name that matches none shows no ad, but the dialog is still dismissed.
                String network = apiService.getSettings().getInterstitialNetwork();
                Context ctx = (Context) sources;
                // AppLovin and Wortise are matched against string resources, and the other
                // networks against literals.
                boolean isApplovin = ctx.getString(R.string.applovin).equals(network);
                StreamSource source = this.series;
                int pos = this.position;
                if (isApplovin) {
                    // Without a unit id, the user gets a not-ready message instead of an ad.
                    if (apiService.getSettings().getApplovinInterstitialUnitId() == null) {
                        AppUtils.showMessage(ctx,ctx.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Reuses the controller's existing interstitial; showAd runs before the
                        // listener is attached.
                        loader.interstitial.showAd();
                        loader.interstitial.setListener(new AppLovinAdListener(pos,ctx,source,cb));
                    }
                } else if ("Vungle".equals(network)) {
                    // The same placement is loaded and then played in this one click, and the
                    // reward listener is passed to playAd.
                    Vungle.loadAd(apiService.getSettings().getVunglePlacementId(), new VungleAdListener());
                    Vungle.playAd(apiService.getSettings().getVunglePlacementId(), new AdConfig(),
                            new VungleRewardListener(pos,ctx,source,cb));
                } else if ("Ironsource".equals(network)) {
                    // Requests an interstitial load and then registers the listener that receives
                    // the LevelPlay events.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceAdListener(pos,ctx,source,cb));
                } else if ("UnityAds".equals(network)) {
                    if (apiService.getSettings().getUnityInterstitialPlacementId() == null) {
                        AppUtils.showMessage(ctx,ctx.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Only loads here; UnityAdLoadListener receives the load result.
                        UnityAds.load(apiService.getSettings().getUnityInterstitialPlacementId(), new UnityAdLoadListener(pos,ctx,source,cb));
                    }
                } else if ("Admob".equals(network)) {
                    if (apiService.getSettings().getAdmobInterstitialUnitId() == null) {
                        AppUtils.showMessage(ctx,ctx.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Loads with a fresh AdRequest; the listener receives the loaded ad or the
                        // failure.
                        InterstitialAd.load(ctx,
                                apiService.getSettings().getAdmobInterstitialUnitId(),
                                new AdRequest.Builder().build(),
                                new AdMobInterstitialListener(pos, ctx, source, cb));
                    }
                } else if ("Facebook".equals(network)) {
                    // Creates a new ad on each click and passes the instance to its listener, so
                    // the listener can reach it.
                    com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(ctx, apiService.getSettings().getFacebookInterstitialUnitId());
                    ad.loadAd(ad
                            .buildLoadAdConfig()
                            .withAdListener(new FacebookEpisodeListener(cb,ad,source,pos,ctx))
                            .build());
                } else if ("Appodeal".equals(network)) {
                    // In this branch the Appodeal path only registers interstitial callbacks.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(pos,ctx,source,cb));
                } else if (ctx.getString(R.string.wortise).equals(network)) {
                    // Creates a new Wortise ad on each click; the same instance is loaded and then
                    // handed to its listener.
                    final com.wortise.ads.interstitial.InterstitialAd ad = new com.wortise.ads.interstitial.InterstitialAd(ctx,
                            apiService.getSettings().getWortiseInterstitialUnitId());
                    ad.loadAd();
                    ad.setListener(new WortiseInterstitialListener(cb,source,pos,ctx, ad));
                }
                // Reached on every mode-1 path, including not-ready messages and unmatched
                // networks.
                dialog.dismiss();
            }
        }
    }

}
