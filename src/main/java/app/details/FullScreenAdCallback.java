/*
 * Reacts to a rewarded ad's full-screen lifecycle for the AdController reached through the AdHost.
 * Dismissal clears the held ad and requests a new one, while a failure to show only clears it and
 * loads nothing.
 */
package app.details;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdController.AdHost host;

    public FullScreenAdCallback(AdController.AdHost host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdController ref = host.controller;
        ref.admobRewardedAd = null;
        ref.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        host.controller.admobRewardedAd = null;

    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
