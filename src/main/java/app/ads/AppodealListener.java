/*
 * Connects Appodeal's global interstitial callbacks to one live-channel tap. As soon as loading
 * reports success, the interstitial is shown on the adapter's activity. On close, this listener
 * removes itself from Appodeal before starting the channel. Load and show failures show the
 * not-ready toast and do not call playMedia; the other events have empty bodies.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * Appodeal interstitial for a live channel (cached by the adapter's preload): shown once loaded,
 * and the channel plays when it closes.
 */
public final class AppodealListener implements InterstitialCallbacks {
    public final LiveTvAdapter adapter;
    public final Media media;

    public AppodealListener(LiveTvAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // isPrecache is not checked, so a precache load also triggers the show.
        Appodeal.show((Activity) adapter.context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        Toast.makeText(adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
        Toast.makeText(adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        // Appodeal's callbacks are set through a static call, so clearing them here keeps a later
        // interstitial's close from playing this channel again.
        Appodeal.setInterstitialCallbacks(null);
        LiveTvAdapter.playMedia(adapter, media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
