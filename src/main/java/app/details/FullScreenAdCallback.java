package app.details;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdController2.AdHost host;

    public FullScreenAdCallback(AdController2.AdHost host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdController2 ref = host.controller;
        // The reference is cleared so a shown ad is never shown again, then a fresh one is
        // requested.
        ref.interstitialAd = null;
        ref.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // On a show failure the ad is dropped without a reload.
        host.controller.interstitialAd = null;

    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
