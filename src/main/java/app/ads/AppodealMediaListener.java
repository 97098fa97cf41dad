/*
 * Plays a movie tapped in PlayerMovieListAdapter after an Appodeal interstitial. The ad is shown
 * as soon as Appodeal reports it loaded, and closing it hands the stored Media to
 * PlayerMovieListAdapter.playMedia. Any failure or expiry leaves the movie unplayed by this
 * listener.
 */
package app.ads;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

public final class AppodealMediaListener implements InterstitialCallbacks {

    public final PlayerMovieListAdapter owner;
    public final Media media;

    public AppodealMediaListener(PlayerMovieListAdapter playerMovieListAdapter, Media media) {
        this.owner = playerMovieListAdapter;
        this.media = media;
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialClosed() {
        PlayerMovieListAdapter.playMedia(this.owner, this.media);
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialLoaded(boolean z) {
        // The adapter's context must be the EasyPlexMainPlayer activity for this cast to succeed.
        Appodeal.show((EasyPlexMainPlayer) this.owner.context, 3);
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialShown() {
    }
}
