/*
 * Drives an Appodeal interstitial that gates a server pick. When Appodeal reports the ad loaded,
 * it is shown at once on the player activity. When the ad is closed, the captured stream source,
 * slot and context go to ServerPickListener.onAdCompleted. Failed loads, failed shows and expiry
 * are ignored, so in those cases this listener never completes the pick.
 */
package app.ads;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.streams.StreamSource;

public final class AppodealInterstitialListener implements InterstitialCallbacks {

    public final AdController2.ServerPickListener owner;
    public final Context context;
    public final StreamSource media;
    public final int slotId;

    public AppodealInterstitialListener(int i, Context context, StreamSource streamSource, AdController2.ServerPickListener serverPickListener) {
        this.owner = serverPickListener;
        this.context = context;
        this.media = streamSource;
        this.slotId = i;
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialClosed() {
        this.owner.onAdCompleted(this.media, this.slotId, this.context);
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialLoaded(boolean z) {
        // The stored context must be an EasyPlexMainPlayer, otherwise this cast throws
        // ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) this.context, 3);
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialShown() {
    }
}
