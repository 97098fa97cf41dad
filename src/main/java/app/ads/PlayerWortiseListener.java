/*
 * Shows a Wortise interstitial that the listener holds a reference to, before a row of the
 * player's movie list plays. The stored ad is shown as soon as the load callback fires. The
 * dismiss callback plays the movie through holder.outer. The failure, shown, click and impression
 * callbacks do nothing.
 */
package app.ads;

import com.quareto.data.local.entity.Media;
import com.wortise.ads.AdError;
import com.wortise.ads.interstitial.InterstitialAd;

/**
 * Wortise's interstitial before the player's movie list switches movie (AdPlayClickListener):
 * shown once loaded, the row's movie plays when it is dismissed.
 */
public final class PlayerWortiseListener implements InterstitialAd.Listener {
    public final PlayerMovieListAdapter.PlayerMovieViewHolder holder;
    public final Media media;
    /**
     * The ad to show; onInterstitialLoaded calls showAd on this field rather than on its argument.
     */
    public final InterstitialAd ad;

    public PlayerWortiseListener(PlayerMovieListAdapter.PlayerMovieViewHolder holder, Media media, InterstitialAd ad) {
        this.holder = holder;
        this.media = media;
        this.ad = ad;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd loaded) {
        ad.showAd();
    }

    @Override
    public void onInterstitialFailedToLoad(InterstitialAd failed, AdError error) {
    }

    @Override
    public void onInterstitialShown(InterstitialAd shown) {
    }

    @Override
    public void onInterstitialFailedToShow(InterstitialAd failed, AdError error) {
    }

    @Override
    public void onInterstitialClicked(InterstitialAd clicked) {
    }

    @Override
    public void onInterstitialImpression(InterstitialAd shown) {
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd dismissed) {
        // Reached only on dismissal, so a failed load or show never starts the movie.
        PlayerMovieListAdapter.playMedia(holder.outer, media);
    }
}
