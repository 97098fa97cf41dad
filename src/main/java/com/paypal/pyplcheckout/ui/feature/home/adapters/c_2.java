/*
 * Decides what a tap on a title row of the player's list does. A premium title is refused with a
 * message for any user whose plan value from lz_2.c is not 1. A premium user plays the title at
 * once. A free user gets an interstitial from the network the settings name, matched against
 * string resources, but only when that network reports an ad ready or its SDK initialized. Each
 * network's listener then takes over the play; when no branch matches, the title plays directly.
 */
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;
import android.widget.Toast;

import com.applovin.impl.lz_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.settings.Settings;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdMobLoadCallback;
import app.ads.IronSourceAdListener2;
import app.ads.PlayerMoviesAdapter;
import app.ads.UnityAdsLoader;
import app.ads.VungleAdPlayListener;

/**
 * A click listener that R8 parked in this package. Kind 2 is a row of the player's series list
 * (PlayerMoviesAdapter): a premium title needs a premium user; a free user first sees an
 * interstitial of the configured network, whose listener then plays the title
 * (PlayerMoviesAdapter.playMedia); without a ready ad, and for premium users, it plays at once.
 */
public final class c_2 implements View.OnClickListener {

    public final int kind;
    public final PlayerMoviesAdapter.MovieViewHolder holder;
    public final Media media;

    public c_2(int kind, PlayerMoviesAdapter.MovieViewHolder holder, Media media) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        PlayerMoviesAdapter adapter = holder.outer;
        // Only a plan value of exactly 1, read from the adapter's prefs, counts as premium.
        boolean premiumUser = lz_2.c(adapter.prefs) == 1;
        // Example: a title with premium 1 and a user with plan 0 gets the toast and returns, so
        // nothing plays.
        if (media.getPremium() == 1 && !premiumUser) {
            Toast.makeText(adapter.context, R.string.dialog_premium_message, Toast.LENGTH_SHORT).show();
            return;
        }
        if (premiumUser) {
            PlayerMoviesAdapter.playMedia(adapter, media);
            return;
        }
        Settings settings = adapter.configStore.getSettings();
        String network = settings.getAdNetwork();
        // Each branch needs the network name and a ready state together; for example, a network
        // equal to the applovin string without a ready interstitial fails the later name checks
        // too and ends in the final direct play.
        if (adapter.context.getString(R.string.applovin).equals(network)
                && adapter.maxInterstitial != null && adapter.maxInterstitial.isReady()) {
            // The listener is set before showAd so that its callbacks see this tap's media. The
            // load callbacks stay empty because the ad is already loaded.
            adapter.maxInterstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Play starts once the user closes the ad.
                    PlayerMoviesAdapter.playMedia(adapter, media);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A display failure still plays the title, so the user is never left with
                    // neither the ad nor the title.
                    PlayerMoviesAdapter.playMedia(adapter, media);
                }
            });
            adapter.maxInterstitial.showAd();
        } else if (adapter.context.getString(R.string.vungle).equals(network)
                && Vungle.canPlayAd(settings.getVunglePlacementId())) {
            // VungleAdPlayListener receives the holder and media and handles play after the ad.
            Vungle.playAd(settings.getVunglePlacementId(), new AdConfig(), new VungleAdPlayListener(holder, media));
        } else if (adapter.context.getString(R.string.ironsource).equals(network) && IronSource.isInterstitialReady()) {
            IronSource.setLevelPlayInterstitialListener(new IronSourceAdListener2(adapter, media));
            // The listener is registered before the interstitial is shown, so its events reach
            // IronSourceAdListener2.
            IronSource.showInterstitial(settings.getIronsourceInterstitialPlacement());
        } else if (adapter.context.getString(R.string.unityads).equals(network) && UnityAds.isInitialized()) {
            // Here Unity only loads an ad; nothing plays in this method, and whether the title
            // plays rests with UnityAdsLoader.
            UnityAds.load(settings.getUnityInterstitialPlacementId(), new UnityAdsLoader(adapter, media));
        } else if (adapter.context.getString(R.string.admob).equals(network) && settings.getAdmobInterstitialUnitId() != null) {
            // The AdMob interstitial is loaded fresh on each tap, and AdMobLoadCallback gets the
            // adapter and media.
            InterstitialAd.load(adapter.context, settings.getAdmobInterstitialUnitId(), new AdRequest.Builder().build(),
                    new AdMobLoadCallback(adapter, media));
        } else {
            // This is reached when no network matches, or when the matching network has no ad
            // ready.
            PlayerMoviesAdapter.playMedia(adapter, media);
        }
    }
}
