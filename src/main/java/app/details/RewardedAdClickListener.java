/*
 * On a dialog click, either starts the episode player for an anime item at once (branch 0) or
 * shows an ad from whichever network the series screen's settings name. On the ad paths, the
 * History and Media carried here go into a network-specific listener, so the follow-up work
 * depends on that listener's callbacks. The stored objects are untyped and cast per branch, so
 * callers must pass the types the chosen branch expects. The dialog is dismissed on every path
 * that does not throw.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.download.AdmobFullScreenListener;
import app.download.AppodealRewardListener;
import app.download.FacebookInterstitialListener;
import app.download.IronSourceRewardListener;
import app.download.MaxRewardedListener;
import app.download.UnityRewardListener;
import app.download.VunglePlayListener;
import app.listeners2.CastMenuRewardListener;
import app.misc.AppUtils;

import app.streams.StreamSource;
import api.ApiService;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final Object target;
    public final Object media;
    public final Object data;
    public final Dialog dialog;
    public final int branch;

    /**
     * Argument order differs from field order: the second argument becomes data and the third
     * becomes media. Branch 0 casts data to String and media to StreamSource; other branches cast
     * data to History and media to Media.
     */
    public RewardedAdClickListener(Object o, Object o2, Object o3, Dialog dialog, int branch) {
        this.branch = branch;
        this.target = o;
        this.data = o2;
        this.media = o3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                AdController episodeListFragment = (AdController) this.target;
                ApiService apiService = episodeListFragment.settingsManager;
                AppUtils.startEpisodePlayer(episodeListFragment.activity, episodeListFragment.media, null, null, (StreamSource)this.media, null, (String)this.data, "anime");
                // Dismissed only after the player is started.
                this.dialog.dismiss();
                break;
            default:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                // The network name is read from settings at click time and compared with string
                // resources, so the resource text must match the configured value exactly. A name
                // that matches no branch shows no ad, but the dialog is still dismissed.
                String network = serieDetailsActivity.settings.getSettings().getRewardedNetwork();
                if (serieDetailsActivity.getString(R.string.applovin).equals(network)) {
                    // showAd runs only when the ad reports ready. setListener runs on both paths,
                    // after showAd when the ad was ready.
                    if (serieDetailsActivity.maxRewardedAd.isReady()) {
                        serieDetailsActivity.maxRewardedAd.showAd();
                    }
                    serieDetailsActivity.maxRewardedAd.setListener(new MaxRewardedListener(serieDetailsActivity, (History)this.data, (Media)this.media));
                } else if (serieDetailsActivity.getString(R.string.vungle).equals(network)) {
                    // loadAd and playAd use the same placement id, and playAd is called straight
                    // after loadAd is requested, without waiting for its load listener.
                    Vungle.loadAd(serieDetailsActivity.settings.getSettings().getVunglePlacementId(), new VungleLoadListener());
                    Vungle.playAd(serieDetailsActivity.settings.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(serieDetailsActivity, (History)this.data, (Media)this.media));
                } else if (serieDetailsActivity.getString(R.string.ironsource).equals(network)) {
                    IronSource.showRewardedVideo(serieDetailsActivity.settings.getSettings().getIronsourceRewardedPlacementName());
                    IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(serieDetailsActivity, (History)this.data, (Media)this.media));
                } else if (serieDetailsActivity.getString(R.string.unityads).equals(network)) {
                    UnityAds.show(serieDetailsActivity, serieDetailsActivity.settings.getSettings().getUnityRewardedPlacementId(), new app.download.UnityShowListener(serieDetailsActivity, (History)this.data, (Media)this.media));
                } else if (serieDetailsActivity.getString(R.string.admob).equals(network)) {
                    RewardedAd rewardedAd = serieDetailsActivity.rewardedAd;
                    // When the screen holds no rewardedAd, a short message is shown instead of an
                    // ad, and the dialog is still dismissed below.
                    if (rewardedAd == null) {
                        AppUtils.showMessage(serieDetailsActivity.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        // The full-screen callback is installed before show, so it is in place
                        // before the ad appears.
                        rewardedAd.setFullScreenContentCallback(new AdmobFullScreenListener(serieDetailsActivity));
                        serieDetailsActivity.rewardedAd.show(serieDetailsActivity, new CastMenuRewardListener(serieDetailsActivity, (History)this.data, (Media)this.media));
                    }
                } else if (serieDetailsActivity.getString(R.string.facebook).equals(network)) {
                    // A new interstitial is created on every click and only loaded here. Its
                    // listener gets the ad instance along with history and media, and nothing in
                    // this method calls show.
                    InterstitialAd interstitialAd = new InterstitialAd(serieDetailsActivity, serieDetailsActivity.settings.getSettings().getFacebookInterstitialUnitId());
                    FacebookInterstitialListener facebookInterstitialListener = new FacebookInterstitialListener(serieDetailsActivity, interstitialAd, (History)this.data, (Media)this.media);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
                } else if (serieDetailsActivity.getString(R.string.appodeal).equals(network)) {
                    // Appodeal.show gets the fixed ad-type value 128, and the callbacks are
                    // registered only after the show call.
                    Appodeal.show(serieDetailsActivity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(serieDetailsActivity, (History)this.data, (Media)this.media));
                }
                this.dialog.dismiss();
        }
    }
}
