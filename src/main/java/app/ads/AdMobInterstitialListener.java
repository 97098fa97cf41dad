/*
 * Shows an AdMob interstitial before an episode is handed back to its ServerPickListener owner.
 * The constructor keeps the episode, its list position and the context. Once the ad loads, a
 * full-screen callback is attached and then the ad is shown, so dismissal reaches
 * owner.onAdCompleted with those same values. A load failure and a show failure both end in the
 * same not-ready toast, and neither one calls the owner.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quareto.R;

import app.streams.StreamSource;

/**
 * AdMob interstitial for an episode picked in the player's episode list (RewardAdClickListener):
 * shown as soon as it loads, and the episode plays when the ad is dismissed.
 */
public final class AdMobInterstitialListener extends InterstitialAdLoadCallback {
    /**
     * List position of the picked episode, passed unchanged to onAdCompleted.
     */
    public final int position;
    public final Context context;
    public final StreamSource episode;
    /**
     * Gets the episode back after dismissal; this listener calls it from no other callback.
     */
    public final AdController2.ServerPickListener owner;

    public AdMobInterstitialListener(int position, Context context, StreamSource episode, AdController2.ServerPickListener owner) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The callback is attached before show is called, so it is in place for every event of
        // this showing.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                owner.onAdCompleted(episode, position, context);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Toast.makeText(context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
            }
        });
        // context has to be an Activity here, or this cast throws ClassCastException.
        interstitialAd.show((Activity) context);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Toast.makeText(context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
