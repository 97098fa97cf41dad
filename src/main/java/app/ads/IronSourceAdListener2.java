package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.quareto.data.local.entity.Media;

/**
 * Interstitial listener for one tapped movie. It shows the ad as soon as it is ready and plays
 * that movie when the ad is closed, or when the ad fails to show. A load failure is ignored: the ad
 * was ready when the listener was set, and a later failed reload must not replay this movie.
 */
public final class IronSourceAdListener2 implements LevelPlayInterstitialListener {

    public final PlayerMoviesAdapter adapter;
    public final Media media;

    public IronSourceAdListener2(PlayerMoviesAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        PlayerMoviesAdapter.playMedia(this.adapter, this.media);
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        PlayerMoviesAdapter playerMoviesAdapter = this.adapter;
        // The placement is read from the adapter's settings at show time, so a settings change
        // applies to the next ready ad.
        IronSource.showInterstitial(playerMoviesAdapter.configStore.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        PlayerMoviesAdapter.playMedia(this.adapter, this.media);
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }
}
