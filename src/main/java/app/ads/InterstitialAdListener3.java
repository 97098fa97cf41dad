/*
 * Ties an ironSource LevelPlay interstitial to one pending playback of a media from
 * PlayerMovieListAdapter. When the ad is ready it is shown, and when it closes the stored media is
 * played through PlayerMovieListAdapter.playMedia. The other events are ignored, so in this
 * listener playback starts only from onAdClosed.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.quareto.data.local.entity.Media;

public final class InterstitialAdListener3 implements LevelPlayInterstitialListener {
    public final PlayerMovieListAdapter adapter;
    public final Media media;

    public InterstitialAdListener3(PlayerMovieListAdapter playerMovieListAdapter, Media media) {
        this.adapter = playerMovieListAdapter;
        this.media = media;
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        // The placement name is read from the adapter's userProvider settings at the moment the ad
        // is shown.
        IronSource.showInterstitial(adapter.userProvider.getSettings().getIronsourcePlacementName());
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        // playMedia clears the adapter's ad flag and sends the media to the quality dialog or the
        // player.
        PlayerMovieListAdapter.playMedia(adapter, media);
    }
}
