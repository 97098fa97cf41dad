/*
 * Shows an IronSource LevelPlay interstitial in front of a server choice and reports back to
 * AdController2.ServerPickListener once the ad is closed. The group, index and context are held
 * only so they can be handed back unchanged to onAdCompleted. Load failures and show failures are
 * ignored, so in those cases this listener never calls onAdCompleted.
 */
package app.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.streams.StreamSource;

public final class IronSourceAdListener implements LevelPlayInterstitialListener {
    public final AdController2.ServerPickListener listener;
    public final StreamSource group;
    public final int index;
    public final Context context;

    public IronSourceAdListener(int index,
                                Context context,
                                StreamSource group,
                                AdController2.ServerPickListener listener) {
        this.listener = listener;
        this.group = group;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The placement name is read from the settings of the listener's controller api service at
        // the moment the ad becomes ready.
        IronSource.showInterstitial(listener.controller.apiService.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    @Override
    public void onAdClicked(AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // Closing is the only event that resumes the server pick.
        listener.onAdCompleted(group, index, context);
    }
}
