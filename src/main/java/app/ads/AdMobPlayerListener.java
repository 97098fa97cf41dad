/*
 * Shows an AdMob interstitial inside the player before PlayerMovieListAdapter switches to another
 * movie. Once loaded, the ad gets a dismissal callback. It is then shown on the adapter's context,
 * cast to EasyPlexMainPlayer. Dismissal calls the static playMedia with the stored adapter and
 * movie.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

/**
 * An AdMob interstitial before the player's movie list switches movie (AdPlayClickListener): shown
 * in the player once loaded, the movie plays when it is dismissed.
 */
public final class AdMobPlayerListener extends InterstitialAdLoadCallback {
    public final PlayerMovieListAdapter adapter;
    public final Media media;

    public AdMobPlayerListener(PlayerMovieListAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal is the one path in this listener that calls playMedia.
                PlayerMovieListAdapter.playMedia(adapter, media);
            }
        });
        // The context has to be the EasyPlexMainPlayer activity itself, or the cast throws.
        interstitialAd.show((EasyPlexMainPlayer) adapter.context);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
