/*
 * Bridges an AdMob interstitial load to playback of one Media through the PlayerMoviesAdapter that
 * created it. When the ad loads, it is shown over the owner's player activity and a
 * FullScreenAdCallback handles what follows; when the load fails, PlayerMoviesAdapter.playMedia
 * runs straight away.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.download.FullScreenAdCallback;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final PlayerMoviesAdapter owner;
    public final Media media;

    public AdMobLoadCallback(PlayerMoviesAdapter owner,
                             Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // owner.context must be an EasyPlexMainPlayer, or this cast throws ClassCastException.
        interstitialAd.show(((EasyPlexMainPlayer) owner.context));
        // The content callback is attached right after show, and it receives this load callback.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Without the ad, the media plays at once.
        PlayerMoviesAdapter.playMedia(owner, media);
    }
}
