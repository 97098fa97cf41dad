/*
 * onClick checks the settings' ad network in a fixed order and starts at most one ad path. Every
 * path that plays the title here ends in play(), which calls MovieViewHolder.playMedia. This
 * object is itself the MAX, LevelPlay and Appodeal listener, so for those networks only the hidden
 * or closed callbacks start playback, and all its other callbacks are empty. The Wortise, Unity
 * and Vungle paths hand control to other listener objects and return at once.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.UnityAdsLoadListener;
import com.quareto.ui.player.activities.VungleAdListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;
import com.wortise.ads.interstitial.InterstitialAd;

/**
 * The watch-an-ad button of the player's anime list (MediaPlayObserver's dialog): the dialog
 * closes, the interstitial of the settings' network (Wortise: InterstitialAdListener2; Unity and
 * Vungle: the player's UnityAdsLoadListener and VungleAdListener, which play the row's title through
 * the player's playMedia; AdMob: loaded here; AppLovin MAX, IronSource, Appodeal: the interstitial
 * PlayerMoviesAdapter2 loaded, heard here) shows, and the title plays once it is dismissed; with no
 * network that has an interstitial, it plays at once.
 */
public final class WatchAdsClickListener implements View.OnClickListener, MaxAdListener, LevelPlayInterstitialListener, InterstitialCallbacks {
    /**
     * Gives access to the adapter (context, settings, preloaded MAX ad) and the bound position
     * passed to the Unity and Vungle listeners.
     */
    public final PlayerMoviesAdapter2.MovieViewHolder holder;
    public final Media media;
    public final Dialog dialog;

    public WatchAdsClickListener(PlayerMoviesAdapter2.MovieViewHolder holder, Media media, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Runs first, so the dialog closes on every path.
        dialog.dismiss();
        PlayerMoviesAdapter2 adapter = holder.adapter;
        com.quareto.data.model.settings.Settings settings = adapter.userProvider.getSettings();
        // Wortise is taken only when an interstitial id is set. Without one, the other network
        // checks follow.
        if (adapter.context.getString(R.string.wortise).equals(settings.getAdNetwork()) && settings.getWortiseInterstitialId() != null) {
            InterstitialAd ad = new InterstitialAd(adapter.context, settings.getWortiseInterstitialId());
            ad.setListener(new InterstitialAdListener2(holder, media, ad));
            ad.loadAd();
            return;
        }
        // Cast after the Wortise branch, so only the later paths need the context to be an
        // EasyPlexMainPlayer. That includes the plain play() fallback, because the cast runs
        // before it.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
        if (adapter.context.getString(R.string.unityads).equals(settings.getAdNetwork())) {
            // getBindingAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the holder is
            // not bound.
            UnityAds.load(settings.getUnityPlacementId(), new UnityAdsLoadListener(player, media, holder.getBindingAdapterPosition()));
            return;
        }
        if (adapter.context.getString(R.string.vungle).equals(settings.getAdNetwork())) {
            Vungle.loadAd(settings.getVunglePlacementId(), new VungleAdListener(player, media, holder.getBindingAdapterPosition()));
            return;
        }
        // A new AdMob interstitial is loaded on each tap, and only a loaded ad leads to play().
        if (adapter.context.getString(R.string.admob).equals(settings.getAdNetwork())) {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(player, settings.getAdmobInterstitialUnitId(), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            // Set before show so the dismissal that starts playback is caught.
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    play();
                                }
                            });
                            ad.show(player);
                        }
                    });
            return;
        }
        // Needs the interstitial the adapter preloaded; when it is null, the remaining checks
        // follow. Setting this listener replaces the one the ad had.
        if (adapter.context.getString(R.string.applovin).equals(settings.getAdNetwork()) && adapter.interstitialAd != null) {
            adapter.interstitialAd.setListener(this);
            adapter.interstitialAd.showAd();
            return;
        }
        // Shown only when IronSource reports an interstitial ready; otherwise the remaining checks
        // follow. The listener is set globally before showing.
        if (adapter.context.getString(R.string.ironsource).equals(settings.getAdNetwork()) && IronSource.isInterstitialReady()) {
            IronSource.setLevelPlayInterstitialListener(this);
            IronSource.showInterstitial(settings.getIronsourcePlacementName());
            return;
        }
        if (adapter.context.getString(R.string.appodeal).equals(settings.getAdNetwork())) {
            // Callbacks are registered before show. When show returns false, nothing was shown and
            // the title plays at once below.
            Appodeal.setInterstitialCallbacks(this);
            if (Appodeal.show(player, Appodeal.INTERSTITIAL)) {
                return;
            }
        }
        // Reached only when no branch returned, so the title plays without an ad.
        play();
    }

    /**
     * Every ad path that plays from this class ends here.
     */
    private void play() {
        PlayerMoviesAdapter2.MovieViewHolder.playMedia(holder, media);
    }

    /** The MAX interstitial hidden: the title plays. */
    @Override
    public void onAdHidden(MaxAd ad) {
        play();
    }

    /** The IronSource interstitial closed: the title plays. */
    @Override
    public void onAdClosed(AdInfo adInfo) {
        play();
    }

    /** The Appodeal interstitial closed: the title plays. */
    @Override
    public void onInterstitialClosed() {
        play();
    }

    /**
     * Only onAdHidden, onAdClosed and onInterstitialClosed lead to playback; these events do
     * nothing.
     */
    @Override public void onAdLoaded(MaxAd ad) {}
    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
    @Override public void onAdReady(AdInfo adInfo) {}
    @Override public void onAdLoadFailed(IronSourceError error) {}
    @Override public void onAdOpened(AdInfo adInfo) {}
    @Override public void onAdShowSucceeded(AdInfo adInfo) {}
    @Override public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {}
    @Override public void onAdClicked(AdInfo adInfo) {}
    @Override public void onInterstitialLoaded(boolean isPrecache) {}
    @Override public void onInterstitialFailedToLoad() {}
    @Override public void onInterstitialShown() {}
    @Override public void onInterstitialShowFailed() {}
    @Override public void onInterstitialClicked() {}
    @Override public void onInterstitialExpired() {}
}
