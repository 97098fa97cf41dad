/*
 * Ties one Wortise interstitial to one movie row holder and one media item, so the ad's own
 * callbacks drive the sequence: load, show, dismiss, play. The failure, impression, click and
 * shown callbacks are empty. A failed load or show therefore never reaches playMedia, and the
 * media does not start from this listener.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.quareto.data.local.entity.Media;
import com.wortise.ads.AdError;
import com.wortise.ads.interstitial.InterstitialAd;

/**
 * Wortise interstitial listener. It shows the ad once loaded and plays the media after the ad is
 * dismissed (once: loading the same ad again would show it again through this listener).
 */
public final class InterstitialAdListener2 implements InterstitialAd.Listener {
    public final PlayerMoviesAdapter2.MovieViewHolder owner;
    public final Media media;
    /**
     * Kept so that onInterstitialLoaded shows this exact ad; no callback uses its own
     * interstitialAd argument.
     */
    public final InterstitialAd ad;

    public InterstitialAdListener2(PlayerMoviesAdapter2.MovieViewHolder movieViewHolder, Media request, InterstitialAd interstitialAd) {
        this.owner          = movieViewHolder;
        this.media          = request;
        this.ad                 = interstitialAd;
    }

    @Override
    public final void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
        ad.showAd();
    }

    @Override
    public final void onInterstitialDismissed(@NonNull InterstitialAd interstitialAd) {
        // Only this callback starts playback, using the holder and media captured at construction.
        PlayerMoviesAdapter2.MovieViewHolder.playMedia(owner, media);
    }

    @Override
    public final void onInterstitialFailedToLoad(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
    }

    @Override
    public final void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
    }

    @Override
    public final void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {
    }

    @Override
    public final void onInterstitialClicked(@NonNull InterstitialAd interstitialAd) {
    }

    @Override
    public final void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {
    }
}
