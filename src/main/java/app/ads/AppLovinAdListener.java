/*
 * Relays the end of an AppLovin MAX interstitial back to the server-pick flow. The slot, context
 * and stream source captured at construction go unchanged to ServerPickListener.onAdCompleted when
 * the ad is hidden. Every other callback, including load and display failures, does nothing.
 */
package app.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.streams.StreamSource;

public final class AppLovinAdListener implements MaxAdListener {

    public final AdController2.ServerPickListener owner;
    public final StreamSource media;
    public final int slotId;
    public final Context context;

    public AppLovinAdListener(int i, Context context, StreamSource streamSource, AdController2.ServerPickListener callback) {
        this.owner = callback;
        this.media = streamSource;
        this.slotId = i;
        this.context = context;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AdController2.ServerPickListener owner = this.owner;
        // Completion is reported first, and then the controller's shared interstitial is reloaded,
        // so a later showAd call from RewardAdClickListener has a fresh ad.
        owner.onAdCompleted(this.media, this.slotId, this.context);
        owner.controller.interstitial.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
